/*
 * Product media for a campaign: its business profile, button label, prices, names, descriptions,
 * media list and a webhook URL. Accessors store and return values unchanged. No field is tied to
 * another, so name and productName, and description and productDescription, are kept apart.
 */
package com.selderix.adresponse;

import java.io.Serializable;
import java.util.List;

public class ProductMediaDTO implements Serializable {
    private BusinessProfileDTO businessProfile;
    private String buttonLevel;
    /**
     * Boxed, so null when unset; getButtonRequired returns it as is, and unboxing a null throws
     * NullPointerException.
     */
    private Boolean isButtonRequired;
    /**
     * A String here, unlike the Long campaignId in CampaignActionDTO and LeadMediaDTO.
     */
    private String campaignId;
    /**
     * Returned and stored by reference with no copy, and null when absent.
     */
    private List<CampaignMediaDTO> campaignMedia;
    private String description;
    /**
     * Primitive int, so an absent value reads as 0, which CampaignMediaType.isValid rejects
     * because no constant has code 0.
     */
    private int mediaType;
    private String mediaURL;
    /**
     * mrp and sellingPrice are boxed Doubles that may be null; nothing in this class relates one
     * to the other.
     */
    private Double mrp;
    private String name;
    private String productDescription;
    private String productName;
    private Double sellingPrice;
    private String webhookURL;

    public BusinessProfileDTO getBusinessProfile() {
        return businessProfile;
    }

    public String getButtonLevel() {
        return buttonLevel;
    }

    public Boolean getButtonRequired() {
        return isButtonRequired;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public List<CampaignMediaDTO> getCampaignMedia() {
        return campaignMedia;
    }

    public String getDescription() {
        return description;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getMediaURL() {
        return mediaURL;
    }

    public Double getMrp() {
        return mrp;
    }

    public String getName() {
        return name;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductName() {
        return productName;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    public String getWebhookURL() {
        return webhookURL;
    }

    public void setBusinessProfile(BusinessProfileDTO businessProfile) {
        this.businessProfile = businessProfile;
    }

    public void setButtonLevel(String buttonLevel) {
        this.buttonLevel = buttonLevel;
    }

    public void setButtonRequired(Boolean buttonRequired) {
        isButtonRequired = buttonRequired;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCampaignMedia(List<CampaignMediaDTO> campaignMedia) {
        this.campaignMedia = campaignMedia;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaURL(String mediaURL) {
        this.mediaURL = mediaURL;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setWebhookURL(String webhookURL) {
        this.webhookURL = webhookURL;
    }
}
