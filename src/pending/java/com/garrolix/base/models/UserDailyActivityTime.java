/*
 * Records the time a user spent in a day, keyed by a uuid and an auth id, with the amount in
 * timeSpentInMillils and a timestamp.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDailyActivityTime implements Serializable {

    /**
     * The JSON key "uuid" maps to the field uuId; the getter is getUuId.
     */
    @SerializedName("uuid")
    private String uuId;

    @SerializedName("xAuthId")
    private String xAuthId;

    /**
     * Primitive longs, so both read 0 when never set or when the key is absent from the JSON.
     */
    @SerializedName("timeSpentInMillils")
    private long timeSpentInMillils;

    @SerializedName("timeStamp")
    private long timeStamp;


    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public String getxAuthId() {
        return xAuthId;
    }

    public void setxAuthId(String xAuthId) {
        this.xAuthId = xAuthId;
    }

    public long getTimeSpentInMillils() {
        return timeSpentInMillils;
    }

    public void setTimeSpentInMillils(long timeSpentInMillils) {
        this.timeSpentInMillils = timeSpentInMillils;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
