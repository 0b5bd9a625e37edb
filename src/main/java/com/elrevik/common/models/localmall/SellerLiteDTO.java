/*
 * Gives a short view of the seller behind a listing: ids, contact, store name and place, shop
 * image and a few status flags. Getters and setters only pass values through, so the object holds
 * whatever the source sent, including nulls.
 */
package com.elrevik.common.models.localmall;

import java.io.Serializable;

public class SellerLiteDTO implements Serializable {

    private String payboardEncodedId;
    private String sellerId;
    private String phone;
    private String sellerName;
    private String storeName;
    /**
     * Status flags are boxed Booleans, so an unset flag reads as null, and unboxing it throws
     * NullPointerException.
     */
    private Boolean active;
    /**
     * These fields keep the is prefix while their accessors are getGlobalShop/setGlobalShop and
     * getApproved/setApproved, so a field-based JSON mapper uses the keys isGlobalShop and
     * isApproved.
     */
    private Boolean isGlobalShop;
    private Boolean isApproved;
    private String cityName;
    private String countryCode;
    private String shopImage;
    /**
     * Unlike ProductListingDTOs.averageRating, which is a Double, this rating is text and needs
     * parsing before any arithmetic.
     */
    private String averageRating;
    /**
     * isVerified is a String, not a Boolean, so compare its text; its accessors keep the is
     * prefix, unlike the Boolean flags.
     */
    private String isVerified;

    public Boolean getActive() {
        return active;
    }

    public Boolean getApproved() {
        return isApproved;
    }

    public String getAverageRating() {
        return averageRating;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Boolean getGlobalShop() {
        return isGlobalShop;
    }

    public String getIsVerified() {
        return isVerified;
    }

    public String getPayboardEncodedId() {
        return payboardEncodedId;
    }

    public String getPhone() {
        return phone;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getShopImage() {
        return shopImage;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setApproved(Boolean approved) {
        isApproved = approved;
    }

    public void setAverageRating(String averageRating) {
        this.averageRating = averageRating;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setGlobalShop(Boolean globalShop) {
        isGlobalShop = globalShop;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public void setPayboardEncodedId(String payboardEncodedId) {
        this.payboardEncodedId = payboardEncodedId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
