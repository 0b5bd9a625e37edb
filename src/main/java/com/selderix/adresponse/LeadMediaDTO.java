/*
 * A campaign's lead media: its URL plus four boxed flags saying whether email, name, phone number
 * and pincode are required. Gson maps each field by its own name.
 */
package com.selderix.adresponse;

import java.io.Serializable;

public class LeadMediaDTO implements Serializable {
    /**
     * A Long here but a String in ProductMediaDTO, so comparing the two needs a conversion.
     */
    private Long campaignId;
    /**
     * Each flag is boxed and null when unset, so unboxing one in a condition throws
     * NullPointerException; Boolean.TRUE.equals avoids that. The keys follow the field names, such
     * as isEmailRequired, not the accessor names.
     */
    private Boolean isEmailRequired;
    private Boolean isNameRequired;
    private Boolean isPhoneNumberRequired;
    private Boolean isPincodeRequired;
    private String mediaURL;


    public Long getCampaignId() {
        return campaignId;
    }

    public Boolean getEmailRequired() {
        return isEmailRequired;
    }

    public String getMediaURL() {
        return mediaURL;
    }

    public Boolean getNameRequired() {
        return isNameRequired;
    }

    public Boolean getPhoneNumberRequired() {
        return isPhoneNumberRequired;
    }

    public Boolean getPincodeRequired() {
        return isPincodeRequired;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public void setEmailRequired(Boolean emailRequired) {
        isEmailRequired = emailRequired;
    }

    public void setMediaURL(String mediaURL) {
        this.mediaURL = mediaURL;
    }

    public void setNameRequired(Boolean nameRequired) {
        isNameRequired = nameRequired;
    }

    public void setPhoneNumberRequired(Boolean phoneNumberRequired) {
        isPhoneNumberRequired = phoneNumberRequired;
    }

    public void setPincodeRequired(Boolean pincodeRequired) {
        isPincodeRequired = pincodeRequired;
    }


}
