/*
 * Serializable entry for one wallet transaction: identifier, date, action text, amount, a numeric
 * transactionAction, comment and generic message texts, an optional mini-app, campaign and native
 * product ad, a board coin string and a withdrawal rejection reason. No field carries
 * @SerializedName, so a Gson mapping would match JSON keys to the Java field names. isExpanded is
 * the only field with an initializer (true); it and isAd are plain booleans behind isX and setX
 * accessors.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class WalletHistoryTransactionModel implements Serializable {

    /**
     * Boxed, so it can be null, while date and transactionAction are primitives that default to 0.
     */
    Long identifier;
    long date;
    String action;
    /**
     * Stored as a binary double, so decimal values such as 0.1 are held approximately, and summing
     * many entries can differ from the exact decimal total in the last digits.
     */
    double amount;
    long transactionAction;
    String comment;
    String genericMessage;
    MiniAppModel application;
    CampaignModel campaign;
    /**
     * The accessors are isAd and setAd, while the field name, and thus any field-name JSON key,
     * stays isAd.
     */
    boolean isAd;

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public NativeProductAdDTO getNativeProductAdDTO() {
        return nativeProductAdDTO;
    }

    public void setNativeProductAdDTO(NativeProductAdDTO nativeProductAdDTO) {
        this.nativeProductAdDTO = nativeProductAdDTO;
    }

    /**
     * Package-private like most fields here, so classes in this package can bypass the getter and
     * setter.
     */
    NativeProductAdDTO nativeProductAdDTO;

    public String getBoardCoin() {
        return boardCoin;
    }

    public void setBoardCoin(String boardCoin) {
        this.boardCoin = boardCoin;
    }

    String boardCoin;
    /**
     * Starts true for every instance built by the implicit constructor, and a field-name mapping
     * with no matching key keeps that default.
     */
    boolean isExpanded = true;
    String withdrawalRejectionReason;

    public String getWithdrawalRejectionReason() {
        return withdrawalRejectionReason;
    }

    public void setWithdrawalRejectionReason(String withdrawalRejectionReason) {
        this.withdrawalRejectionReason = withdrawalRejectionReason;
    }

    public MiniAppModel getApplication() {
        return application;
    }

    public void setApplication(MiniAppModel application) {
        this.application = application;
    }

    public CampaignModel getCampaign() {
        return campaign;
    }

    public void setCampaign(CampaignModel campaign) {
        this.campaign = campaign;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Long getIdentifier() {
        return identifier;
    }

    public void setIdentifier(Long identifier) {
        this.identifier = identifier;
    }

    public long getDate() {
        return date;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getTransactionAction() {
        return transactionAction;
    }

    public void setTransactionAction(long transactionAction) {
        this.transactionAction = transactionAction;
    }

    public String getGenericMessage() {
        return genericMessage;
    }

    public void setGenericMessage(String genericMessage) {
        this.genericMessage = genericMessage;
    }
}
