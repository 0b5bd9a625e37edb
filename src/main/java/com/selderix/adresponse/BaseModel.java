package com.selderix.adresponse;

import java.io.Serializable;

import t7.b_2;

/**
 * Shared envelope fields for every response; subclasses add a "data" payload.
 */
public class BaseModel implements Serializable{
    /**
     * Kept as a primitive long, so a missing key reads as 0 rather than null.
     */
    @b_2("httpStatus")
    private long httpStatus;
    @b_2("message")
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
