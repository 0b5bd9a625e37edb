/*
 * Common Gson response envelope with the "httpStatus" and "message" keys, which subclasses extend
 * with their own "data" field.
 */
package com.selderix.adresponse;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BaseModel implements Serializable{
    @SerializedName("httpStatus")
    private long httpStatus;
    @SerializedName("message")
    private String message;

    public long getHttpStatus() {
        return httpStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setHttpStatus(long httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
