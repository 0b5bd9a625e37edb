/*
 * Gson fills these fields by reflection from the keys named in the annotations, without calling
 * the setters. Any key missing from the JSON leaves its field null. The setters and getters are
 * for code that builds or reads a card by hand. Unlike most of the holders beside it, this class
 * is not Serializable, so it cannot go through Java serialization.
 */
package com.elrevik.common.models.chat.model;

import com.google.gson.annotations.SerializedName;

/**
 * Card of order details read from JSON by the names in SerializedName. Every value, prices and ids
 * included, is kept as a string, so callers must parse them before any arithmetic or comparison.
 */
public class OrderConfirmationAgentCard {

    @SerializedName("address")
    private String address;
    @SerializedName("agentName")
    private String agentName;
    @SerializedName("contactNumber")
    private String contactNumber;
    /**
     * Ids stored as text keep their exact form, including leading zeros such as "007", which would
     * be lost if they were parsed to a number.
     */
    @SerializedName("itemId")
    private String itemId;
    @SerializedName("itemImage")
    private String itemImage;
    @SerializedName("itemName")
    private String itemName;
    /**
     * Prices arrive as text, for example mrp "999" and sellingPrice "1000". Compared as strings,
     * "1000" sorts before "999", so parse them before comparing.
     */
    @SerializedName("mrp")
    private String mrp;
    @SerializedName("orderId")
    private String orderId;
    /**
     * The JSON key orderStatus is stored in the field orderState. Renaming the field keeps the
     * mapping, but changing the annotation value stops the key from being read.
     */
    @SerializedName("orderStatus")
    private String orderState;
    /**
     * Stored exactly as received; nothing here decodes or checks this value.
     */
    @SerializedName("payboardEncodedId")
    private String payboardEncodedId;
    @SerializedName("recordId")
    private String recordId;
    @SerializedName("sellingPrice")
    private String sellingPrice;
    /**
     * userName, agentName, address and contactNumber are free text with no format check, and each
     * is null when the JSON leaves it out.
     */
    @SerializedName("userName")
    private String userName;

    public String getAddress() {
        return address;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemImage() {
        return itemImage;
    }

    public String getItemName() {
        return itemName;
    }

    public String getMrp() {
        return mrp;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getPayboardEncodedId() {
        return payboardEncodedId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setPayboardEncodedId(String payboardEncodedId) {
        this.payboardEncodedId = payboardEncodedId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
