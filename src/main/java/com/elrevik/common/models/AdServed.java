/*
 * Records one served ad: the ad id, serve time, app name, source, the user's display name, a uuid
 * and an auth id. Each field is bound to a JSON key through Gson's @SerializedName. It is a plain
 * holder whose setters store values without checks, and its serialVersionUID is fixed for Java
 * serialization.
 */
package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AdServed implements Serializable {

    /**
     * Fixed at 1 so that serialized instances stay readable after compatible field changes,
     * instead of depending on a version computed from the class shape.
     */
    private static final long serialVersionUID = 1L;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    @SerializedName("adId")
    private String adId;

    /**
     * Stays 0 when the key is missing, and no unit is applied here.
     */
    @SerializedName("adServedTime")
    private long adServedTime;

    @SerializedName("appName")
    private String appName;

    @SerializedName("source")
    private String source;

    @SerializedName("userFullName")
    private String userFullName;

    /**
     * The JSON key is uuid, while the field and its accessors use uuId.
     */
    @SerializedName("uuid")
    private String uuId;

    @SerializedName("xAuthId")
    private String xAuthId;

    public String getAdId() {
        return adId;
    }

    public long getAdServedTime() {
        return adServedTime;
    }

    public String getAppName() {
        return appName;
    }

    public String getSource() {
        return source;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public String getUuId() {
        return uuId;
    }

    public String getxAuthId() {
        return xAuthId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdServedTime(long adServedTime) {
        this.adServedTime = adServedTime;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public void setxAuthId(String xAuthId) {
        this.xAuthId = xAuthId;
    }
}
