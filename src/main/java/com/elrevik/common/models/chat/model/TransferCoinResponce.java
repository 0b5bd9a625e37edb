/*
 * Serializable record of a coin transfer or payment request between two parties. Each side has an
 * xAuthId, name, phone number and profile image, alongside the amount, coin name, type and image,
 * a payment-request flag and status, and a transaction id.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * renaming a member changes it, and instances serialized before the change no longer deserialize.
 */
public class TransferCoinResponce implements Serializable {
    /**
     * about, coinType, fromXAuthId, toPhoneNumber, toProfileImage and toXAuthId start as null,
     * while the other string fields start as empty strings.
     */
    private String about;

    /**
     * Boxed Double: null until set, so unboxing an absent amount throws NullPointerException.
     */
    private Double coin;
    private String coinName = "";

    private String coinType;
    private String fromName = "";
    private String fromPhoneNumber = "";
    private String fromProfileImage = "";

    private String fromXAuthId;
    /**
     * Primitive flag defaulting to false; its accessors are isPaymentRequest and
     * setPaymentRequest.
     */
    private boolean isPaymentRequest;
    private String paymentRequestStatus = "";
    private String toCoinImage = "";
    private String toName = "";
    private String toPhoneNumber;
    private String toProfileImage;

    private String toXAuthId;

    private String transactionId = "";

    public String getAbout() {
        return about;
    }

    public Double getCoin() {
        return coin;
    }

    public String getCoinName() {
        return coinName;
    }

    public String getCoinType() {
        return coinType;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromPhoneNumber() {
        return fromPhoneNumber;
    }

    public String getFromProfileImage() {
        return fromProfileImage;
    }

    public String getFromXAuthId() {
        return fromXAuthId;
    }

    public String getPaymentRequestStatus() {
        return paymentRequestStatus;
    }

    public String getToCoinImage() {
        return toCoinImage;
    }

    public String getToName() {
        return toName;
    }

    public String getToPhoneNumber() {
        return toPhoneNumber;
    }

    public String getToProfileImage() {
        return toProfileImage;
    }

    public String getToXAuthId() {
        return toXAuthId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public boolean isPaymentRequest() {
        return isPaymentRequest;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setCoin(Double coin) {
        this.coin = coin;
    }

    /**
     * Setters accept null, which replaces the empty-string default, so a non-null value is only
     * guaranteed until a setter is called.
     */
    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setFromPhoneNumber(String fromPhoneNumber) {
        this.fromPhoneNumber = fromPhoneNumber;
    }

    public void setFromProfileImage(String fromProfileImage) {
        this.fromProfileImage = fromProfileImage;
    }

    public void setFromXAuthId(String fromXAuthId) {
        this.fromXAuthId = fromXAuthId;
    }

    public void setPaymentRequest(boolean paymentRequest) {
        isPaymentRequest = paymentRequest;
    }

    public void setPaymentRequestStatus(String paymentRequestStatus) {
        this.paymentRequestStatus = paymentRequestStatus;
    }

    public void setToCoinImage(String toCoinImage) {
        this.toCoinImage = toCoinImage;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setToPhoneNumber(String toPhoneNumber) {
        this.toPhoneNumber = toPhoneNumber;
    }

    public void setToProfileImage(String toProfileImage) {
        this.toProfileImage = toProfileImage;
    }

    public void setToXAuthId(String toXAuthId) {
        this.toXAuthId = toXAuthId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
