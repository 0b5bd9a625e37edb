package com.elrevik.common.models;

import java.io.Serializable;

import t7.b_2;

/**
 * Request body for OTP verification. Each field maps to the key named in its b_2 annotation.
 * refererUserId and referralCode are separate fields, and either may be left null.
 */
public class OTPModel implements Serializable {

    @b_2("deviceId")
    private String deviceId;

    @b_2("otp")
    private String otp;

    @b_2("phoneNumber")
    private String phoneNumber;

    @b_2("refererUserId")
    private String refererUserId;

    @b_2("referralCode")
    private String referralCode;

    public String getDeviceId() {
        return deviceId;
    }

    public String getOtp() {
        return otp;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRefererUserId() {
        return refererUserId;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRefererUserId(String refererUserId) {
        this.refererUserId = refererUserId;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
