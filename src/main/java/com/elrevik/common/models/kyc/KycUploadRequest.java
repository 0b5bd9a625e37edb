package com.elrevik.common.models.kyc;

import com.elrevik.common.models.wallet.WalletType;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Request body submitting the user's KYC documents for a wallet.
 */
public class KycUploadRequest implements Serializable {

    @SerializedName("walletType")
    private WalletType walletType;

    @SerializedName("userKYCDTOs")
    private ArrayList<KycUploadDTO> userKYCDTOs;

    public WalletType getWalletType() {
        return walletType;
    }

    public void setWalletType(WalletType walletType) {
        this.walletType = walletType;
    }

    public ArrayList<KycUploadDTO> getUserKYCDTOs() {
        return userKYCDTOs;
    }

    public void setUserKYCDTOs(ArrayList<KycUploadDTO> userKYCDTOs) {
        this.userKYCDTOs = userKYCDTOs;
    }
}
