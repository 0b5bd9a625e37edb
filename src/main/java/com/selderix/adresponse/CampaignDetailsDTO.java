/*
 * Gson model for one campaign entry in AdsResponseModel's list, tying together its action, button
 * label, shop, business profile and media variants. No accessor validates anything: each getter
 * returns what was deserialized or set. Boxed fields stay null when their key is absent.
 */
package com.selderix.adresponse;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One campaign entry from the ads response; the JSON keys are set by the SerializedName annotations.
 */
public class CampaignDetailsDTO implements Serializable {
    @SerializedName("businessProfile")
    private BusinessProfileDTO businessProfile;
    @SerializedName("buttonInfo")
    private ButtonInfo buttonInfo;
    @SerializedName("campaignAction")
    private CampaignActionDTO campaignAction;
    /**
     * A String, whereas CampaignActionDTO and LeadMediaDTO hold campaignId as a Long, so matching
     * ids across them needs a conversion.
     */
    @SerializedName("campaignIdentifier")
    private String campaignIdentifier;
    /**
     * May be null when the key is absent; the getter returns this list itself, so changes made
     * through it show here.
     */
    @SerializedName("campaignMedia")
    private List<CampaignMediaDTO> campaignMedia;
    @SerializedName("description")
    private String description;
    /**
     * endDate and startDate are boxed Longs with no unit stated in this class; either is null when
     * its key is missing.
     */
    @SerializedName("endDate")
    private Long endDate;
    @SerializedName("leadMedia")
    private LeadMediaDTO leadMedia;
    /**
     * An integer code: CampaignMediaType.isValid returns false for null and for values with no
     * constant (1 to 4). Check it before calling CampaignMediaType.get(int), since unboxing a null
     * throws NullPointerException.
     */
    @SerializedName("mediaType")
    private Integer mediaType;
    @SerializedName("name")
    private String name;
    /**
     * Boxed, so null when absent; nothing here sorts or compares campaigns by it.
     */
    @SerializedName("priority")
    private Integer priority;
    @SerializedName("productMedia")
    private ProductMediaDTO productMedia;
    /**
     * The JSON key is "shopDetails", but the field and its accessors use the name shopDetailsDTO,
     * and Gson goes by the annotation.
     */
    @SerializedName("shopDetails")
    private ShopDetailsDTO shopDetailsDTO;
    /**
     * Primitive boolean, so a missing key reads as false; its getter is isShowAd, not getShowAd.
     */
    @SerializedName("showAd")
    private boolean showAd;
    @SerializedName("startDate")
    private Long startDate;

    public BusinessProfileDTO getBusinessProfile() {
        return this.businessProfile;
    }

    public ButtonInfo getButtonInfo() {
        return this.buttonInfo;
    }

    public CampaignActionDTO getCampaignAction() {
        return this.campaignAction;
    }

    public String getCampaignIdentifier() {
        return this.campaignIdentifier;
    }

    public List<CampaignMediaDTO> getCampaignMedia() {
        return this.campaignMedia;
    }

    public String getDescription() {
        return this.description;
    }

    public Long getEndDate() {
        return this.endDate;
    }

    public LeadMediaDTO getLeadMedia() {
        return this.leadMedia;
    }

    public Integer getMediaType() {
        return this.mediaType;
    }

    public String getName() {
        return this.name;
    }

    public Integer getPriority() {
        return this.priority;
    }

    public ProductMediaDTO getProductMedia() {
        return this.productMedia;
    }

    public ShopDetailsDTO getShopDetailsDTO() {
        return this.shopDetailsDTO;
    }

    public Long getStartDate() {
        return this.startDate;
    }

    public boolean isShowAd() {
        return this.showAd;
    }

    public void setBusinessProfile(BusinessProfileDTO businessProfile) {
        this.businessProfile = businessProfile;
    }

    public void setButtonInfo(ButtonInfo buttonInfo) {
        this.buttonInfo = buttonInfo;
    }

    public void setCampaignAction(CampaignActionDTO campaignAction) {
        this.campaignAction = campaignAction;
    }

    public void setCampaignIdentifier(String campaignIdentifier) {
        this.campaignIdentifier = campaignIdentifier;
    }

    public void setCampaignMedia(List<CampaignMediaDTO> campaignMedia) {
        this.campaignMedia = campaignMedia;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setLeadMedia(LeadMediaDTO leadMedia) {
        this.leadMedia = leadMedia;
    }

    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setProductMedia(ProductMediaDTO productMedia) {
        this.productMedia = productMedia;
    }

    public void setShopDetailsDTO(ShopDetailsDTO shopDetailsDTO) {
        this.shopDetailsDTO = shopDetailsDTO;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }
}
