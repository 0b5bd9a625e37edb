/*
 * Names three in-app destinations: settings, adding more favourite PWAs and launching the parent
 * app.
 */
package com.elrevik.common.models;

public enum InAppType {
    SETTINGS, ADD_MORE_FAV_PWA, LAUNCH_PARENT_APP
}
