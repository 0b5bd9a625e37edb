/*
 * Adds one numeric data value to BaseModel; a response lacking the data key leaves it at 0.0.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

public class ResponseModel extends BaseModel{

    @SerializedName("data")
    private double data;

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }
}
