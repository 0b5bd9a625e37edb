/*
 * Ties each of two KYC states to the fixed string returned by getStatus, which differs from the
 * constant's name().
 */
package com.elrevik.common.models.chat.model;

public enum KYCStatus {
    INCOMPLETE("kyc_incomplete"),
    COMPLETED("kyc_complete");
    private final String status;
    KYCStatus(String status) {
        this.status = status;
    }
    public final String getStatus() {
        return this.status;
    }
}
