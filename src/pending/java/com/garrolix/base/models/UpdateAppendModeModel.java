/*
 * Sends a single integer ads mode under the "adsMode" key; left unset, it serializes as 0.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateAppendModeModel implements Serializable {

    @SerializedName("adsMode")
    int adsMode;

    public int getAdsMode() {
        return adsMode;
    }

    public void setAdsMode(int adsMode) {
        this.adsMode = adsMode;
    }
}
