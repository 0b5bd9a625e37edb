/*
 * Serializable holder for a gift notification: message text, the recipient's phone in two forms,
 * the wallet history type and an auth id, all with plain accessors.
 */
package com.elrevik.common.models;

import com.elrevik.common.models.wallet.WalletHistoryType;

import java.io.Serializable;

public class RoviGiftNotificationDTO implements Serializable {

    /**
     * Fixed so Java serialization keeps reading stored instances after compatible edits to the
     * class; changing it makes those instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String message;
    /**
     * phone and phoneWithoutCountryCode are stored separately and neither is derived from the
     * other here, so callers must keep them consistent.
     */
    private String phone;
    private String phoneWithoutCountryCode;
    private WalletHistoryType walletHistoryType;
    private String xAuthId;

    public String getMessage() {
        return message;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneWithoutCountryCode() {
        return phoneWithoutCountryCode;
    }

    public WalletHistoryType getWalletHistoryType() {
        return walletHistoryType;
    }

    public String getxAuthId() {
        return xAuthId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneWithoutCountryCode(String phoneWithoutCountryCode) {
        this.phoneWithoutCountryCode = phoneWithoutCountryCode;
    }

    public void setWalletHistoryType(WalletHistoryType walletHistoryType) {
        this.walletHistoryType = walletHistoryType;
    }

    public void setxAuthId(String xAuthId) {
        this.xAuthId = xAuthId;
    }
}
