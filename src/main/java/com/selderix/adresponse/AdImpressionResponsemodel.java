package com.selderix.adresponse;

import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper for an impression call; status and message come from BaseModel.
 */
public class AdImpressionResponsemodel extends BaseModel {
    /**
     * SerializedName supplies the serialized key name for this field.
     */
    @SerializedName("data")
    Impressionviewed data;
    public Impressionviewed getData() {
        return data;
    }

    public void setData(Impressionviewed data) {
        this.data = data;
    }
}
