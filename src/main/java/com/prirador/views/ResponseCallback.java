/*
 * Single-method callback that receives a PriradorResponse once one is available.
 */
package com.prirador.views;

import com.prirador.dto.PriradorResponse;

public interface ResponseCallback {
    void onResponse(PriradorResponse priradorResponse);
}
