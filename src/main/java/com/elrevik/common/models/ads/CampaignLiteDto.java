/*
 * Serializable, lightweight campaign record with mutable fields: an ad kind, display text, link,
 * image, name, selling price and discount price, and an id.
 */
package com.elrevik.common.models.ads;

import java.io.Serializable;

public class CampaignLiteDto implements Serializable {
    /**
     * Its type is the AdsType enum, so a value can be persisted or mapped to its integer code
     * through that enum.
     */
    private AdsType adsType;
    private String campaignText;
    private String campaignURL;
    /**
     * Boxed so that "no discount" can be held as null; callers must check for null before
     * unboxing.
     */
    private Double discountPrice;
    /**
     * Boxed Long, so it stays null until setId is called.
     */
    private Long id;
    private String imageUrl;
    private String name;
    /**
     * Boxed like discountPrice, so it can also be null, and any comparison between the two prices
     * has to handle missing values.
     */
    private Double sellingPrice;

    public AdsType getAdsType() {
        return adsType;
    }

    public String getCampaignText() {
        return campaignText;
    }

    public String getCampaignURL() {
        return campaignURL;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    public void setAdsType(AdsType adsType) {
        this.adsType = adsType;
    }

    public void setCampaignText(String campaignText) {
        this.campaignText = campaignText;
    }

    public void setCampaignURL(String campaignURL) {
        this.campaignURL = campaignURL;
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }
}
