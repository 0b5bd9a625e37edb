package com.elrevik.common.models;

import com.elrevik.common.models.wallet.WalletType;

import java.io.Serializable;

import t7.b_2;

/**
 * Request body for a withdrawal. It is Serializable, so WalletType must be serializable as well.
 */
public class WithdrawRequestModel implements Serializable {
    /**
     * Both amount and bcoins are doubles and default to 0 when unset.
     */
    @b_2("amount")
    double amount;

    @b_2("bcoins")
    double bcoins;

    @b_2("phoneNumber")
    String phoneNumber;

    @b_2("walletType")
    WalletType walletType;

    /**
     * This object carries an auth token and a password, so any serialized or logged copy of it
     * contains them.
     */
    @b_2("authToken")
    String authToken;

    /**
     * This is a plain int code. Nothing here limits its range, and it defaults to 0 when unset.
     */
    @b_2("withDrawalType")
    int withDrawalType;

    @b_2("password")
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
