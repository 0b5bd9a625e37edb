package com.elrevik.common.models.chat.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope holding one ConnectionData under "data", together with the HTTP status code
 * and a message.
 */
public class ConnectionDataResponse implements Serializable {

    /** The data. */
    @SerializedName("data")
    private ConnectionData data;

    /** The http status. */
    @SerializedName("httpStatus")
    private int httpStatus;

    /** The message. */
    @SerializedName("message")
    private String message;

    /**
     * Gets the data.
     *
     * @return the data
     */
    public ConnectionData getData() {
        return data;
    }

    /**
     * Gets the http status.
     *
     * @return the http status
     */
    public int getHttpStatus() {
        return httpStatus;
    }

    /**
     * Gets the message.
     *
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the data.
     *
     * @param data
     *            the new data
     */
    public void setData(ConnectionData data) {
        this.data = data;
    }

    /**
     * Sets the http status.
     *
     * @param httpStatus
     *            the new http status
     */
    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    /**
     * Sets the message.
     *
     * @param message
     *            the new message
     */
    public void setMessage(String message) {
        this.message = message;
    }

}
