/*
 * Serializable product-and-order snapshot for a support chat: item id, name, image and click URL,
 * two prices, order id and state, a COD flag, a message and a pre-order id. Gson maps each field
 * to the key named in its annotation.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SupportProductChat implements Serializable {

    /**
     * Boxed Long, so a payload without itemId leaves this null rather than 0.
     */
    @SerializedName("itemId")
    private Long itemId;
    @SerializedName("itemName")
    private String itemName;
    @SerializedName("itemImage")
    private String itemImage;
    @SerializedName("clickUrl")
    private String clickUrl;
    /**
     * mrp and sellingPrice are boxed Doubles and either may be null; unboxing one in arithmetic
     * without a check throws NullPointerException.
     */
    @SerializedName("mrp")
    private Double mrp;
    @SerializedName("sellingPrice")
    private Double sellingPrice;

    /**
     * orderId and preOrderId are separate nullable ids, and nothing here requires either to be
     * set.
     */
    @SerializedName("orderId")
    private Long orderId;

    /**
     * A free-text string rather than an enum, so any state value passes through unchanged.
     */
    @SerializedName("orderState")
    private String orderState;

    /**
     * The wire key keeps the "is" prefix, while the accessors are isCodEnabled and setCodEnabled.
     * The SerializedName pin keeps the key stable regardless of the accessor naming.
     */
    @SerializedName("isCodEnabled")
    private boolean isCodEnabled;

    @SerializedName("message")
    private String message;

    @SerializedName("preOrderId")
    private Long preOrderId;

    public String getClickUrl() {
        return clickUrl;
    }

    public Long getItemId() {
        return itemId;
    }

    public String getItemImage() {
        return itemImage;
    }

    public String getItemName() {
        return itemName;
    }

    public String getMessage() {
        return message;
    }

    public Double getMrp() {
        return mrp;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderState() {
        return orderState;
    }

    public Long getPreOrderId() {
        return preOrderId;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    /**
     * Primitive boolean: a payload lacking isCodEnabled reads as false, the same as an explicit
     * false.
     */
    public boolean isCodEnabled() {
        return isCodEnabled;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setCodEnabled(boolean codEnabled) {
        isCodEnabled = codEnabled;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setPreOrderId(Long preOrderId) {
        this.preOrderId = preOrderId;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }


}
