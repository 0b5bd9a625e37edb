package com.elrevik.common.models.kyc;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The review state of one submitted KYC document; the status is a KycDocumentVerificationStatus
 * name.
 */
public class UserKycStatusDTO implements Serializable {

    @SerializedName("kycDocumentVerificationStatus")
    private String kycDocumentVerificationStatus;

    public String getKycDocumentVerificationStatus() {
        return kycDocumentVerificationStatus;
    }

    public void setKycDocumentVerificationStatus(String kycDocumentVerificationStatus) {
        this.kycDocumentVerificationStatus = kycDocumentVerificationStatus;
    }
}
