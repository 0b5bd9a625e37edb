package com.elrevik.common.models;

import com.elrevik.common.models.ads.AdsType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of the ad-campaign request: the campaign's URL identifier and the kind of ad asked for,
 * under the same keys the campaign reply uses.
 */
public class AdCampaignRequestModel implements Serializable {

    @SerializedName("campaignURLIdentifier")
    private String campaignURLIdentifier;

    @SerializedName("adsType")
    private AdsType adsType;

    public AdCampaignRequestModel(String campaignURLIdentifier, AdsType adsType) {
        this.campaignURLIdentifier = campaignURLIdentifier;
        this.adsType = adsType;
    }

    public String getCampaignURLIdentifier() {
        return campaignURLIdentifier;
    }

    public AdsType getAdsType() {
        return adsType;
    }
}
