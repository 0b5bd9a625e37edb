/*
 * Serializable record of a single ad impression. It ties a user id and an auth id to the serving
 * source, the ad id, the app name and the time the ad was served. Gson annotations map uuid onto
 * uuId; the other fields keep their own names as JSON keys.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdServed implements Serializable {

    /**
     * Pinned so that stored or transmitted serialized instances stay readable as fields are added.
     * getSerialVersionUID exposes the same value.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("uuid")
    private String uuId;

    @SerializedName("xAuthId")
    private String xAuthId;

    @SerializedName("source")
    private String source;

    /**
     * Primitive long, so it reads 0 when never set or missing from the JSON.
     */
    @SerializedName("adServedTime")
    private long adServedTime;

    @SerializedName("adId")
    private String adId;

    @SerializedName("appName")
    private String appName;

    @SerializedName("userFullName")
    private String userFullName;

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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getAdServedTime() {
        return adServedTime;
    }

    public void setAdServedTime(long adServedTime) {
        this.adServedTime = adServedTime;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
