/*
 * Serializable summary of a group deal for listing: group and item ids, title, prices and
 * discounts, image, expiry, counts, city and a pin-code flag. All values are stored and returned
 * unchanged; no price or count is derived here.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class GroupSocialInfoDTO implements Serializable {

    /**
     * Group and item ids are boxed Longs, null when unset.
     */
    private Long groupId;
    private Long itemId;


    private String title;

    /**
     * Prices and discounts are boxed Doubles, null until set; arithmetic on them needs a null
     * check first to avoid a NullPointerException on unboxing.
     */
    private Double markedPrice;
    private Double sellingPrice;

    private Double groupDiscount;
    private Double walletDiscount;
    /**
     * Accessors for this field are getmCashDiscount and setmCashDiscount, keeping the lower-case m
     * directly after get and set.
     */
    private Double mCashDiscount;

    private String productImageUrl;

    private Long groupExpiryDate;

    private Integer groupMemeberCount;
    /**
     * Integer here, while GroupDetailDTO holds confirmedOrderCount as Long, so copying between the
     * two needs a conversion.
     */
    private Integer confirmedOrderCount;

    /**
     * Stored as received; nothing here computes it from the member or order counts.
     */
    private Integer orderLeftToFullFilGroupDiscount;


    private String cityName;

    /**
     * Primitive, so false until set; FetchGroupDetailRequestDTO carries a flag of the same name.
     */
    private boolean pinCodeBasedGroup;

    public String getCityName() {
        return cityName;
    }

    public Integer getConfirmedOrderCount() {
        return confirmedOrderCount;
    }

    public Double getGroupDiscount() {
        return groupDiscount;
    }

    /**
     * Returns the boxed expiry, null when none was set.
     */
    public Long getGroupExpiryDate() {
        return groupExpiryDate;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Integer getGroupMemeberCount() {
        return groupMemeberCount;
    }

    public Long getItemId() {
        return itemId;
    }

    public Double getMarkedPrice() {
        return markedPrice;
    }

    public Integer getOrderLeftToFullFilGroupDiscount() {
        return orderLeftToFullFilGroupDiscount;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    public String getTitle() {
        return title;
    }

    public Double getWalletDiscount() {
        return walletDiscount;
    }

    public Double getmCashDiscount() {
        return mCashDiscount;
    }

    public boolean isPinCodeBasedGroup() {
        return pinCodeBasedGroup;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setConfirmedOrderCount(Integer confirmedOrderCount) {
        this.confirmedOrderCount = confirmedOrderCount;
    }

    public void setGroupDiscount(Double groupDiscount) {
        this.groupDiscount = groupDiscount;
    }

    public void setGroupExpiryDate(Long groupExpiryDate) {
        this.groupExpiryDate = groupExpiryDate;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupMemeberCount(Integer groupMemeberCount) {
        this.groupMemeberCount = groupMemeberCount;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setMarkedPrice(Double markedPrice) {
        this.markedPrice = markedPrice;
    }

    public void setOrderLeftToFullFilGroupDiscount(Integer orderLeftToFullFilGroupDiscount) {
        this.orderLeftToFullFilGroupDiscount = orderLeftToFullFilGroupDiscount;
    }

    public void setPinCodeBasedGroup(boolean pinCodeBasedGroup) {
        this.pinCodeBasedGroup = pinCodeBasedGroup;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWalletDiscount(Double walletDiscount) {
        this.walletDiscount = walletDiscount;
    }

    public void setmCashDiscount(Double mCashDiscount) {
        this.mCashDiscount = mCashDiscount;
    }
}
