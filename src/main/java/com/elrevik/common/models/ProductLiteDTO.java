/*
 * Mutable Serializable holder for a product summary: identity, name and links, prices, delivery
 * window, quantity, share text and commission. Every field is set and read through plain accessors
 * with no validation or derived values, and toString gives a one-line dump for logging.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class ProductLiteDTO implements Serializable {

    private String description;
    /**
     * Prices, delivery cost and commission are boxed Double and the id is a boxed Long, so each
     * can be null when unset, while the day counts and quantity are int and default to 0.
     */
    private Double domesticDeliveryCost;
    private String imageUrl;
    /**
     * Nothing here checks minDeliveryDays against maxDeliveryDays, so callers must keep the window
     * in order themselves.
     */
    private int maxDeliveryDays;
    private int minDeliveryDays;
    private Double mrp;
    private Long productId;
    private String productName;
    private String productShareMessage;
    private String productShareUrl;
    private String productUrl;
    private int quantity;
    private Double sellingPrice;
    private Double userCommission;

    @Override
    public String toString() {
        // Prints eleven of the fourteen fields; description, imageUrl and userCommission are left
        // out, so they never show in this output, and null fields print as the text null.
        return "ProductLiteDTO [productId=" + productId + ", productName=" + productName
                + ", productUrl=" + productUrl + ", mrp=" + mrp + ", sellingPrice=" + sellingPrice
                + ", domesticDeliveryCost=" + domesticDeliveryCost + ", minDeliveryDays="
                + minDeliveryDays + ", maxDeliveryDays=" + maxDeliveryDays + ", quantity="
                + quantity + ", productShareMessage=" + productShareMessage + ", productShareUrl="
                + productShareUrl + "]";
    }

    public String getDescription() {
        return description;
    }

    public Double getDomesticDeliveryCost() {
        return domesticDeliveryCost;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns 0 if never set, since the field is a primitive int; the same holds for the min days
     * and quantity getters.
     */
    public int getMaxDeliveryDays() {
        return maxDeliveryDays;
    }

    public int getMinDeliveryDays() {
        return minDeliveryDays;
    }

    /**
     * Boxed value, so callers doing arithmetic on it must handle null before unboxing.
     */
    public Double getMrp() {
        return mrp;
    }

    public Long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductShareMessage() {
        return productShareMessage;
    }

    public String getProductShareUrl() {
        return productShareUrl;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public int getQuantity() {
        return quantity;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    public Double getUserCommission() {
        return userCommission;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDomesticDeliveryCost(Double domesticDeliveryCost) {
        this.domesticDeliveryCost = domesticDeliveryCost;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMaxDeliveryDays(int maxDeliveryDays) {
        this.maxDeliveryDays = maxDeliveryDays;
    }

    public void setMinDeliveryDays(int minDeliveryDays) {
        this.minDeliveryDays = minDeliveryDays;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductShareMessage(String productShareMessage) {
        this.productShareMessage = productShareMessage;
    }

    public void setProductShareUrl(String productShareUrl) {
        this.productShareUrl = productShareUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setUserCommission(Double userCommission) {
        this.userCommission = userCommission;
    }

}
