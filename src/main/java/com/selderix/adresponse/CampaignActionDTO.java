/*
 * Serializable carrier for one campaign's call to action: the action kind as a string plus link,
 * share, call and WhatsApp targets. There are no SerializedName annotations, so Gson's default
 * naming maps each field to a key of the same name. The setters store values as given, with no
 * check that the targets fit the action.
 */
package com.selderix.adresponse;

import java.io.Serializable;

public class CampaignActionDTO implements Serializable {
    /**
     * Free text; CampaignAction.contains tells whether it names a known constant, but nothing here
     * enforces that.
     */
    private String action;
    /**
     * Boxed Long, as is campaignId, so an absent value stays null rather than 0.
     */
    private Long actionApplicationId;
    private String actionURL;
    private String buttonName;
    private String callNumber;
    private Long campaignId;
    private String shareURL;
    private String whatsAppNumber;


    public String getAction() {
        return action;
    }

    public Long getActionApplicationId() {
        return actionApplicationId;
    }

    public String getActionURL() {
        return actionURL;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public String getShareURL() {
        return shareURL;
    }

    public String getWhatsAppNumber() {
        return whatsAppNumber;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionApplicationId(Long actionApplicationId) {
        this.actionApplicationId = actionApplicationId;
    }

    public void setActionURL(String actionURL) {
        this.actionURL = actionURL;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
    }

    public void setWhatsAppNumber(String whatsAppNumber) {
        this.whatsAppNumber = whatsAppNumber;
    }
}
