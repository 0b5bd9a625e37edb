/*
 * Holds a phone and a referral code as plain strings, set and read without checks;
 * NetworkStateResponseModel.Data refers to it as its parent.
 */
package com.elrevik.common.models.referearn;

import java.io.Serializable;

 public class Parent implements Serializable {

    private String phone;

    private String referralCode;

    public String getPhone() {
        return this.phone;
    }

    public String getReferralCode() {
        return this.referralCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
    
}
