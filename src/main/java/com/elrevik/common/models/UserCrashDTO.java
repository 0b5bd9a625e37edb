package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A failed sign-in report: what was sent and received, for the crash log endpoint.
 */
public class UserCrashDTO implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("eventFiredTime")
    private long eventFiredTime;

    @SerializedName("source")
    private String source;

    @SerializedName("requestData")
    private String requestData;

    @SerializedName("requestDataENC")
    private String requestDataENC;

    @SerializedName("userPhone")
    private String userPhone;

    @SerializedName("responseData")
    private String responseData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getEventFiredTime() {
        return eventFiredTime;
    }

    public void setEventFiredTime(long eventFiredTime) {
        this.eventFiredTime = eventFiredTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRequestData() {
        return requestData;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    public String getRequestDataENC() {
        return requestDataENC;
    }

    public void setRequestDataENC(String requestDataENC) {
        this.requestDataENC = requestDataENC;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }
}
