package com.elrevik.common.models.kyc;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The user's KYC state: the PAN card and ID proof documents, and whether withdrawing is
 * allowed without KYC.
 */
public class UserKycStatusResponse implements Serializable {

    @SerializedName("userPanCard")
    private UserKycStatusDTO userPanCard;

    @SerializedName("idProof")
    private UserKycStatusDTO idProof;

    @SerializedName("canWithdrawWithoutKYC")
    private Boolean canWithdrawWithoutKYC;

    public UserKycStatusDTO getUserPanCard() {
        return userPanCard;
    }

    public void setUserPanCard(UserKycStatusDTO userPanCard) {
        this.userPanCard = userPanCard;
    }

    public UserKycStatusDTO getIdProof() {
        return idProof;
    }

    public void setIdProof(UserKycStatusDTO idProof) {
        this.idProof = idProof;
    }

    public Boolean getCanWithdrawWithoutKYC() {
        return canWithdrawWithoutKYC;
    }

    public void setCanWithdrawWithoutKYC(Boolean canWithdrawWithoutKYC) {
        this.canWithdrawWithoutKYC = canWithdrawWithoutKYC;
    }
}
