package com.elrevik.common.models.kyc;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One KYC document as submitted: its type, number and the uploaded image URLs.
 */
public class KycUploadDTO implements Serializable {

    @SerializedName("kycDocumentType")
    private String kycDocumentType;

    @SerializedName("documentNumber")
    private String documentNumber;

    @SerializedName("documentFrontImage")
    private String documentFrontImage;

    @SerializedName("documentBackImage")
    private String documentBackImage;

    public String getKycDocumentType() {
        return kycDocumentType;
    }

    public void setKycDocumentType(String kycDocumentType) {
        this.kycDocumentType = kycDocumentType;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getDocumentFrontImage() {
        return documentFrontImage;
    }

    public void setDocumentFrontImage(String documentFrontImage) {
        this.documentFrontImage = documentFrontImage;
    }

    public String getDocumentBackImage() {
        return documentBackImage;
    }

    public void setDocumentBackImage(String documentBackImage) {
        this.documentBackImage = documentBackImage;
    }
}
