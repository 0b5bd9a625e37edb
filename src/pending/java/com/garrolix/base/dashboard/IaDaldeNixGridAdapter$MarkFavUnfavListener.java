/*
 * Callback run after a favourite request returns httpStatus 200 or fails outright.
 */
package com.garrolix.base.dashboard;

interface IaDaldeNixGridAdapter$MarkFavUnfavListener {
    void update();
}
