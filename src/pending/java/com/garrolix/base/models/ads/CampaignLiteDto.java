/*
 * Serializable carrier for one ad campaign: its id, name, link URL, text, image URL and AdsType.
 * Every field has a plain getter and setter that check nothing, so any field may be null.
 */
package com.garrolix.base.models.ads;

import java.io.Serializable;

public class CampaignLiteDto implements Serializable {
    /**
     * Boxed Long, so an unset id is null rather than 0.
     */
    private Long id;
    private String name;
    private String campaignURL;
    private String campaignText;
    private String imageUrl;
    /**
     * Java serialization stores an enum by constant name, so renaming an AdsType constant breaks
     * reading previously serialized objects.
     */
    private AdsType adsType;

    public AdsType getAdsType() {
        return adsType;
    }

    public void setAdsType(AdsType adsType) {
        this.adsType = adsType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCampaignURL() {
        return campaignURL;
    }

    public void setCampaignURL(String campaignURL) {
        this.campaignURL = campaignURL;
    }

    public String getCampaignText() {
        return campaignText;
    }

    public void setCampaignText(String campaignText) {
        this.campaignText = campaignText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
