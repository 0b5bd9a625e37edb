package com.elrevik.common.models.kyc;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A document type accepted as ID proof, with how many pictures (sides) it needs.
 */
public class SupportedDocumentDTO implements Serializable {

    @SerializedName("kycDocumentType")
    private String kycDocumentType;

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("numberOfPics")
    private int numberOfPics;

    public String getKycDocumentType() {
        return kycDocumentType;
    }

    public void setKycDocumentType(String kycDocumentType) {
        this.kycDocumentType = kycDocumentType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getNumberOfPics() {
        return numberOfPics;
    }

    public void setNumberOfPics(int numberOfPics) {
        this.numberOfPics = numberOfPics;
    }
}
