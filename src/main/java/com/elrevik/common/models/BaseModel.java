/*
 * Base for Gson-mapped replies: subclasses inherit the "httpStatus" and "message" keys, and both
 * are filled directly from JSON. httpStatus is a primitive long, so it reads 0 when the key is
 * missing.
 */
package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BaseModel implements Serializable {

    @SerializedName(value = "httpStatus")
    private long httpStatus;
    @SerializedName(value = "message")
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
