/*
 * Builds the body of a withdrawal request: amount and bcoins, the phone number, a WalletType, a
 * numeric withdrawal type and the user's auth token and password. It is a Serializable bean with
 * no checks, so any range or format rules must be enforced by the caller.
 */
package com.elrevik.common.models;

import com.elrevik.common.models.wallet.WalletType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class WithdrawRequestModel implements Serializable {
    /**
     * amount and bcoins are separate doubles; neither is computed from the other here.
     */
    @SerializedName("amount")
    double amount;

    @SerializedName("bcoins")
    double bcoins;

    @SerializedName("phoneNumber")
    String phoneNumber;

    @SerializedName("walletType")
    WalletType walletType;

    /**
     * The auth token and password travel inside this object, so anything that logs or stores it
     * will carry them too.
     */
    @SerializedName("authToken")
    String authToken;

    /**
     * A bare int whose values are not defined in this class; 0 is what an unset field holds.
     */
    @SerializedName("withDrawalType")
    int withDrawalType;

    @SerializedName("password")
    String password;

    public double getAmount() {
        return amount;
    }

    public String getAuthToken() {
        return authToken;
    }

    public double getBcoins() {
        return bcoins;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public WalletType getWalletType() {
        return walletType;
    }

    public int getWithDrawalType() {
        return withDrawalType;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBcoins(double bcoins) {
        this.bcoins = bcoins;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setWalletType(WalletType walletType) {
        this.walletType = walletType;
    }

    public void setWithDrawalType(int withDrawalType) {
        this.withDrawalType = withDrawalType;
    }
}
