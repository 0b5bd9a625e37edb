/*
 * Carries one integer adsMode, under the JSON key "adsMode". It defaults to 0 when the key is
 * absent.
 */
package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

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
