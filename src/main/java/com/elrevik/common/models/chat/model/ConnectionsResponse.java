/*
 * Serializable response body holding a list of ConnectionData, a boxed HTTP status and a message,
 * each null until set.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;
import java.util.List;

public class ConnectionsResponse implements Serializable {
    private List<ConnectionData> data;

    private Long httpStatus;

    private String message;

    public List<ConnectionData> getData() {
        return data;
    }

    public void setData(List<ConnectionData> data) {
        this.data = data;
    }

    public Long getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(Long httpStatus) {
        this.httpStatus = httpStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Prints message, status and list in that order, e.g. message ok and status 200 give
     * "ClassPojo [message = ok, httpStatus = 200, data = ...]"; unset fields print as null.
     */
    @Override
    public String toString() {
        return "ClassPojo [message = " + message + ", httpStatus = " + httpStatus + ", data = " + data + "]";
    }
}
