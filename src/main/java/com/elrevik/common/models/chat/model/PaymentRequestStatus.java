/*
 * Ties four payment request states to fixed lowercase strings from getStatus. Code that matches
 * received text must compare with getStatus, not name().
 */
package com.elrevik.common.models.chat.model;

public enum PaymentRequestStatus {
    PENDING("pending"),
    COMPLETED("completed"),
    CANCEL_BY_SENDER("canceled_by_sender"),
    CANCEL_BY_RECEIVER("canceled_by_receiver");
    private final String status;
    PaymentRequestStatus(String status) {
        this.status = status;
    }
    public final String getStatus() {
        return this.status;
    }
}
