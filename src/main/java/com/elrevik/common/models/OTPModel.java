package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for OTP verification. Each field maps to the key named in its SerializedName annotation.
 * refererUserId and referralCode are separate fields, and either may be left null.
 */
public class OTPModel implements Serializable {

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("otp")
    private String otp;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("refererUserId")
    private String refererUserId;

    @SerializedName("referralCode")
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
