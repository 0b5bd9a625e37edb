/*
 * Gson fills the fields by reflection from the annotated keys without calling the setters, and any
 * key missing from the JSON leaves its field null. Most values are strings, but two are typed
 * Object, so their runtime class depends on the JSON value. The class is not Serializable.
 */
package com.elrevik.common.models.chat.model;

import com.google.gson.annotations.SerializedName;

/**
 * Price details read from JSON by the names in SerializedName. Amounts are strings and must be
 * parsed before use.
 */
public class ProductPriceDetails {

    /**
     * Amounts arrive as text, for example mrp "999" and sellingPrice "799". Parse them with
     * Double.parseDouble or BigDecimal before subtracting, and expect a NumberFormatException for
     * empty or non-numeric text.
     */
    @SerializedName("cuttingDiscountAmount")
    private String cuttingDiscountAmount;
    /**
     * This is typed Object, so it may hold a String, a number, a map, a list or null depending on
     * the JSON. Check its class before casting it.
     */
    @SerializedName("dealDisplayMessage")
    private Object dealDisplayMessage;
    /**
     * Also typed Object. With Gson's default handling a JSON number arrives as a Double, so 90000
     * becomes 90000.0 and needs longValue() before use as a long. A quoted value arrives as a
     * String instead.
     */
    @SerializedName("dealEndTimeMillis")
    private Object dealEndTimeMillis;
    @SerializedName("discountedAmount")
    private String discountedAmount;
    @SerializedName("groupDiscount")
    private String groupDiscount;
    /**
     * The key is spelled mcashDiscountAmount with a lowercase c, unlike the mCashDiscount fields
     * in ProductLiteModel and ProductDicountedDTO.
     */
    @SerializedName("mcashDiscountAmount")
    private String mcashDiscountAmount;
    @SerializedName("mrp")
    private String mrp;
    @SerializedName("onlineDiscount")
    private String onlineDiscount;
    @SerializedName("sellingPrice")
    private String sellingPrice;
    /**
     * Stored exactly as received; nothing here checks it against mrp, sellingPrice or the discount
     * amounts.
     */
    @SerializedName("totalPaidAmount")
    private String totalPaidAmount;
    @SerializedName("walletDiscountAmount")
    private String walletDiscountAmount;

    public String getCuttingDiscountAmount() {
        return cuttingDiscountAmount;
    }

    public Object getDealDisplayMessage() {
        return dealDisplayMessage;
    }

    public Object getDealEndTimeMillis() {
        return dealEndTimeMillis;
    }

    public String getDiscountedAmount() {
        return discountedAmount;
    }

    public String getGroupDiscount() {
        return groupDiscount;
    }

    public String getMcashDiscountAmount() {
        return mcashDiscountAmount;
    }

    public String getMrp() {
        return mrp;
    }

    public String getOnlineDiscount() {
        return onlineDiscount;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public String getWalletDiscountAmount() {
        return walletDiscountAmount;
    }

    public void setCuttingDiscountAmount(String cuttingDiscountAmount) {
        this.cuttingDiscountAmount = cuttingDiscountAmount;
    }

    public void setDealDisplayMessage(Object dealDisplayMessage) {
        this.dealDisplayMessage = dealDisplayMessage;
    }

    public void setDealEndTimeMillis(Object dealEndTimeMillis) {
        this.dealEndTimeMillis = dealEndTimeMillis;
    }

    public void setDiscountedAmount(String discountedAmount) {
        this.discountedAmount = discountedAmount;
    }

    /**
     * Takes a String here, while ProductLiteModel and ProductDicountedDTO hold groupDiscount as a
     * Double, so copying the value between them needs parsing or formatting.
     */
    public void setGroupDiscount(String groupDiscount) {
        this.groupDiscount = groupDiscount;
    }

    public void setMcashDiscountAmount(String mcashDiscountAmount) {
        this.mcashDiscountAmount = mcashDiscountAmount;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public void setOnlineDiscount(String onlineDiscount) {
        this.onlineDiscount = onlineDiscount;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setTotalPaidAmount(String totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    public void setWalletDiscountAmount(String walletDiscountAmount) {
        this.walletDiscountAmount = walletDiscountAmount;
    }
}
