package com.elrevik.common.models;

import java.io.Serializable;

import annotations.FieldKey;

/**
 * Request body carrying only the ads mode; the int defaults to 0 when never set.
 */
public class UpdateAppendModeModel implements Serializable {

    @FieldKey("adsMode")
    int adsMode;

    public int getAdsMode() {
        return adsMode;
    }

    public void setAdsMode(int adsMode) {
        this.adsMode = adsMode;
    }

}
