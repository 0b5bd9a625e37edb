package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Request body joining the private group of a referral tree: the referral code that names the
 * tree.
 */
public class JoinToReferralGroupRequestDTO implements Serializable {

    @SerializedName("referralCode")
    private String referralCode;

    public JoinToReferralGroupRequestDTO(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
