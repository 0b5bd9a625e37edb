package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The campaign a wallet transaction belongs to.
 */
public class CampaignModel implements Serializable {

    @SerializedName("campaignText")
    private String campaignText;

    public String getCampaignText() {
        return campaignText;
    }

    public void setCampaignText(String campaignText) {
        this.campaignText = campaignText;
    }
}
