package com.selderix.adresponse;

import t7.b_2;

/**
 * Response wrapper for an impression call; status and message come from BaseModel.
 */
public class AdImpressionResponsemodel extends BaseModel {
    /**
     * b_2 supplies the serialized key name for this field.
     */
    @b_2("data")
    Impressionviewed data;
    public Impressionviewed getData() {
        return data;
    }

    public void setData(Impressionviewed data) {
        this.data = data;
    }
}
