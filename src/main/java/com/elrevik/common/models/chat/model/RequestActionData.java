/*
 * Serializable result pairing a RequestStatus with a failure message; the two are set
 * independently, so nothing ties a FAIL status to a non-null message.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class RequestActionData implements Serializable {

    private String failMessage;
    private RequestStatus requestStatus;

    public String getFailMessage() {
        return failMessage;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    public void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
    }

    public void setRequestStatus(RequestStatus requestStatus) {
        this.requestStatus = requestStatus;
    }

}
