/*
 * Describes one entry of a personalized feed: its type, sale reference, product name and image,
 * rating and purchase counts, click target, pricing as a PricingDTO, and a MiniAppModel link.
 * PersonalizedUserFeedResponse in this package lists ProductListingDTOs, not this type.
 */
package com.elrevik.common.models.mallFeed;

import com.elrevik.common.models.MiniAppModel;

import java.io.Serializable;

public class PersonalizedUserFeedDTO implements Serializable {

    private String feedType;
    private String saleReferenceID;
    private String productName;
    private String displayImage;
    /**
     * avgRating is a float while the counts are ints; all are primitives, so absent values read as
     * 0 and cannot be told apart from real zeros.
     */
    private float avgRating;
    private int peopleBought;
    private int totalRating;
    private String clickUrl;

    /**
     * pricingDTO and miniAppModel are null until set, so check them before reading nested values.
     */
    private PricingDTO pricingDTO;
    private MiniAppModel miniAppModel;

    public float getAvgRating() {
        return avgRating;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public String getFeedType() {
        return feedType;
    }

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public int getPeopleBought() {
        return peopleBought;
    }

    public PricingDTO getPricingDTO() {
        return pricingDTO;
    }

    public String getProductName() {
        return productName;
    }

    public String getSaleReferenceID() {
        return saleReferenceID;
    }

    public int getTotalRating() {
        return totalRating;
    }

    /**
     * Stores the float as given; nothing limits it to a rating range.
     */
    public void setAvgRating(float avgRating) {
        this.avgRating = avgRating;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public void setFeedType(String feedType) {
        this.feedType = feedType;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public void setPeopleBought(int peopleBought) {
        this.peopleBought = peopleBought;
    }

    public void setPricingDTO(PricingDTO pricingDTO) {
        this.pricingDTO = pricingDTO;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSaleReferenceID(String saleReferenceID) {
        this.saleReferenceID = saleReferenceID;
    }

    public void setTotalRating(int totalRating) {
        this.totalRating = totalRating;
    }
}
