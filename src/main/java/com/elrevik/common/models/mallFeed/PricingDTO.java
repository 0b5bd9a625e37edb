/*
 * Holds the pricing figures for an item or order: list and selling price, each discount part, COD
 * charges and flags, cashback texts, the amount to be paid and a validity flag. Nothing here
 * computes, sums or checks these figures, so whoever fills the object must keep the totals
 * consistent with the parts. The constructor zeroes most amounts and sets the two defaulted flags,
 * while texts, times, ids, the two prices and the COD flags stay null. As a Serializable class
 * with no declared serialVersionUID, it gets a JVM-computed one from its shape, so adding or
 * changing fields changes that id.
 */
package com.elrevik.common.models.mallFeed;

import java.io.Serializable;

public class PricingDTO implements Serializable {

    //amount saved = discountedAmount(total)
    private Double discountedAmount;

    //cashback displayMessage
    private String dealDisplayMessage;

    //total grouping discount
    private Double groupDiscount;

    //total inventory discount
    private Double c91InventoryDiscountAmount;

    //total amount to be paid by user
    private Double totalPaidAmount;

    /**
     * Kept beside dealDisplayMessage; all three texts stay null until set, because the constructor
     * gives them no default.
     */
    private String cashBackMessage;

    private String cashBackIcon;

    /**
     * Not set by the constructor, so it reads null on a fresh object, and unboxing it to double
     * before it is filled throws NullPointerException.
     */
    private Double mrp;
    /**
     * The only Boolean the constructor defaults, to false; the COD flags below start as null.
     */
    private Boolean groupEnaleForUser;

    //deal end time
    private Long dealEndTimeMillis;

    /**
     * Boxed and never defaulted, so it is null until set, and no lower bound is enforced here.
     */
    private Integer minOrdersToFormNewGroup;

    //total cod charges
    private Double codCharges;
    /**
     * Four independent COD flags that no code here ties together; each is null until set, so
     * Boolean.TRUE.equals(...) is the null-tolerant way to test one.
     */
    private Boolean codEnabled;
    private Boolean codEnabledForUser;
    private Boolean codEnabledOnItem;
    private Boolean codEnabledForUserPincode;

    private Long adsId;

    //total of discount of coupon and offer
    private Double discountedPromoAmount;

    /**
     * Left null by the constructor even though its companion discountedPromoAmount starts at 0.
     */
    private String promoRefId;

    //total online discounts
    private Double onlineDiscount;

    //total cash back
    private Double walletDiscountAmount;

    /**
     * Like mrp, this is not defaulted, so it is null rather than 0 on a fresh object.
     */
    private Double sellingPrice;

    //total amount cut from mall cash pool
    private Double mcashDiscountAmount;

    /**
     * Zeroed in the constructor, like the other wallet and cash amounts.
     */
    private Double shoppingWalletDiscountAmount;

    //subsidized amount given to deal products
    private Double cuttingDiscountAmount;

    /**
     * Zeroed in the constructor; nothing here links it to walletDiscountAmount or limits it.
     */
    private Double walletBlockingAmount;

    /**
     * Primitive, so it can never be null; it is true from both this initializer and the
     * constructor, so a response counts as valid until setValidResponse(false) is called.
     */
    private boolean isValidResponse = true;


    public Double getDiscountedPromoAmount() {
        return discountedPromoAmount;
    }

    /**
     * Setters store whatever is passed, including null, which replaces the constructor's zero
     * default for that amount.
     */
    public void setDiscountedPromoAmount(Double discountedPromoAmount) {
        this.discountedPromoAmount = discountedPromoAmount;
    }

    public String getPromoRefId() {
        return promoRefId;
    }

    public void setPromoRefId(String promoRefId) {
        this.promoRefId = promoRefId;
    }

    public Double getOnlineDiscount() {
        return onlineDiscount;
    }

    public void setOnlineDiscount(Double onlineDiscount) {
        this.onlineDiscount = onlineDiscount;
    }

    public Double getWalletDiscountAmount() {
        return walletDiscountAmount;
    }

    public void setWalletDiscountAmount(Double walletDiscountAmount) {
        this.walletDiscountAmount = walletDiscountAmount;
    }

    public Double getCodCharges() {
        return codCharges;
    }

    public void setCodCharges(Double codCharges) {
        this.codCharges = codCharges;
    }

    /**
     * Returns the stored Boolean as is; it is null until set, because the constructor leaves
     * codEnabled untouched.
     */
    public Boolean getCodEnabled() {

        return codEnabled;
    }

    public void setCodEnabled(Boolean codEnabled) {
        this.codEnabled = codEnabled;
    }

    public Double getMcashDiscountAmount() {
        return mcashDiscountAmount;
    }

    public void setMcashDiscountAmount(Double mcashDiscountAmount) {
        this.mcashDiscountAmount = mcashDiscountAmount;
    }

    public Double getShoppingWalletDiscountAmount() {
        return shoppingWalletDiscountAmount;
    }

    public void setShoppingWalletDiscountAmount(Double shoppingWalletDiscountAmount) {
        this.shoppingWalletDiscountAmount = shoppingWalletDiscountAmount;
    }

    /**
     * Returns 0.0 on a fresh object, because the constructor zeroes discountedAmount.
     */
    public Double getDiscountedAmount() {
        return discountedAmount;
    }

    public void setDiscountedAmount(Double discountedAmount) {
        this.discountedAmount = discountedAmount;
    }

    public Double getMrp() {
        return mrp;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }

    public Long getDealEndTimeMillis() {
        return dealEndTimeMillis;
    }

    public void setDealEndTimeMillis(Long dealEndTimeMillis) {
        this.dealEndTimeMillis = dealEndTimeMillis;
    }

    public Boolean getCodEnabledForUser() {
        return codEnabledForUser;
    }

    public void setCodEnabledForUser(Boolean codEnabledForUser) {
        this.codEnabledForUser = codEnabledForUser;
    }

    public Integer getMinOrdersToFormNewGroup() {
        return minOrdersToFormNewGroup;
    }

    public void setMinOrdersToFormNewGroup(Integer minOrdersToFormNewGroup) {
        this.minOrdersToFormNewGroup = minOrdersToFormNewGroup;
    }

    public Boolean getGroupEnaleForUser() {
        return groupEnaleForUser;
    }

    public void setGroupEnaleForUser(Boolean groupEnaleForUser) {
        this.groupEnaleForUser = groupEnaleForUser;
    }

    public Double getGroupDiscount() {
        return groupDiscount;
    }

    public void setGroupDiscount(Double groupDiscount) {
        this.groupDiscount = groupDiscount;
    }

    public String getDealDisplayMessage() {
        return dealDisplayMessage;
    }

    public void setDealDisplayMessage(String dealDisplayMessage) {
        this.dealDisplayMessage = dealDisplayMessage;
    }

    public String getCashBackMessage() {
        return cashBackMessage;
    }

    public void setCashBackMessage(String cashBackMessage) {
        this.cashBackMessage = cashBackMessage;
    }

    public String getCashBackIcon() {
        return cashBackIcon;
    }

    public void setCashBackIcon(String cashBackIcon) {
        this.cashBackIcon = cashBackIcon;
    }

    /**
     * Not recomputed from the discount fields; it returns the last value set, which is 0.0 on a
     * fresh object.
     */
    public Double getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public void setTotalPaidAmount(Double totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    public Boolean getCodEnabledForUserPincode() {
        return codEnabledForUserPincode;
    }

    public void setCodEnabledForUserPincode(Boolean codEnabledForUserPincode) {
        this.codEnabledForUserPincode = codEnabledForUserPincode;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public Long getAdsId() {
        return adsId;
    }

    public void setAdsId(Long adsId) {
        this.adsId = adsId;
    }

    public Double getWalletBlockingAmount() {
        return walletBlockingAmount;
    }

    public void setWalletBlockingAmount(Double walletBlockingAmount) {
        this.walletBlockingAmount = walletBlockingAmount;
    }

    public Double getCuttingDiscountAmount() {
        return cuttingDiscountAmount;
    }

    public void setCuttingDiscountAmount(Double cuttingDiscountAmount) {
        this.cuttingDiscountAmount = cuttingDiscountAmount;
    }

    /**
     * The getter is named isValidResponse and the setter setValidResponse, so bean introspection
     * sees a boolean property called validResponse.
     */
    public boolean isValidResponse() {
        return isValidResponse;
    }

    public void setValidResponse(boolean validResponse) {
        isValidResponse = validResponse;
    }

    public Double getC91InventoryDiscountAmount() {
        return c91InventoryDiscountAmount;
    }

    public void setC91InventoryDiscountAmount(Double c91InventoryDiscountAmount) {
        this.c91InventoryDiscountAmount = c91InventoryDiscountAmount;
    }

    public Boolean getCodEnabledOnItem() {
        return codEnabledOnItem;
    }

    public void setCodEnabledOnItem(Boolean codEnabledOnItem) {
        this.codEnabledOnItem = codEnabledOnItem;
    }

    /**
     * Zeroes every Double amount except mrp and sellingPrice, so sums over these amounts on a
     * fresh object need no null checks; example: new PricingDTO() gives getCodCharges() 0.0,
     * getCodEnabled() null, getMrp() null and isValidResponse() true.
     */
    public PricingDTO() {
        this.discountedPromoAmount = 0d;
        this.onlineDiscount = 0d;
        this.walletDiscountAmount = 0d;
        this.codCharges = 0d;
        this.mcashDiscountAmount = 0d;
        this.shoppingWalletDiscountAmount = 0d;
        this.discountedAmount = 0d;
        this.groupDiscount = 0d;
        this.c91InventoryDiscountAmount = 0d;
        this.totalPaidAmount = 0d;
        // The COD Booleans get no matching default and keep Java's null.
        this.groupEnaleForUser = false;
        this.cuttingDiscountAmount = 0d;
        this.walletBlockingAmount = 0d;
        this.isValidResponse = true;
    }
}
