package com.elrevik.common.models;

import serialization.JsonName;

/**
 * Response whose payload is a single number.
 */
public class ResponseModel extends BaseModel{

    /**
     * Primitive double, so an absent value reads as 0.0.
     */
    @JsonName("data")
    private double data;

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }
}
