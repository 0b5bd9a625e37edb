package com.elrevik.common.models.kyc;

/**
 * The review states of a KYC document. The server sends the state as its name.
 */
public enum KycDocumentVerificationStatus {
    PENDING,
    APPROVED,
    VERIFIED,
    REJECTED;

    /**
     * The state of this name, ignoring case; null for a null or unknown name.
     */
    public static KycDocumentVerificationStatus fromName(String name) {
        if (name == null) {
            return null;
        }
        for (KycDocumentVerificationStatus status : values()) {
            if (status.name().equalsIgnoreCase(name)) {
                return status;
            }
        }
        return null;
    }
}
