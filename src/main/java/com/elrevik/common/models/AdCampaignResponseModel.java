/*
 * Holds an ad campaign reply for Gson. The outer object wraps the payload under the JSON key data.
 * Data holds referral counts, an ad type, credit text, display text and a campaign identifier.
 * Gson fills each field directly by reflection through its @SerializedName key, not through the
 * setters. Renaming a Java field leaves the wire format unchanged, but editing an annotation
 * string changes which key is read. Numbers and booleans fall back to 0 or false when their key is
 * absent.
 */
package com.elrevik.common.models;

import com.elrevik.common.models.ads.AdsType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AdCampaignResponseModel extends BaseModel {

    /**
     * Null when the reply has no data key, and every campaign value is reached through this
     * object.
     */
    @SerializedName("data")
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        /**
         * activeReferralCount and referralCount are separate keys, and neither is derived from the
         * other here.
         */
        @SerializedName("activeReferralCount")
        long activeReferralCount;

        @SerializedName("adsType")
        AdsType adsType;

        /**
         * The credit arrives as text rather than a number, so a caller has to parse it before
         * doing any arithmetic.
         */
        @SerializedName("adsUserCredit")
        String adsUserCredit;

        @SerializedName("campaignURLIdentifier")
        String campaignURLIdentifier;

        /**
         * The field and its JSON key both keep the is prefix, while the setter drops it as
         * setValidActiveReferral.
         */
        @SerializedName("isValidActiveReferral")
        boolean isValidActiveReferral;

        @SerializedName("referralCount")
        long referralCount;

        @SerializedName("text")
        String text;

        public long getActiveReferralCount() {
            return activeReferralCount;
        }

        public AdsType getAdsType() {
            return adsType;
        }

        public String getAdsUserCredit() {
            return adsUserCredit;
        }

        public String getCampaignURLIdentifier() {
            return campaignURLIdentifier;
        }

        public long getReferralCount() {
            return referralCount;
        }

        public String getText() {
            return text;
        }

        public boolean isValidActiveReferral() {
            return isValidActiveReferral;
        }

        public void setActiveReferralCount(long activeReferralCount) {
            this.activeReferralCount = activeReferralCount;
        }

        public void setAdsType(AdsType adsType) {
            this.adsType = adsType;
        }

        public void setAdsUserCredit(String adsUserCredit) {
            this.adsUserCredit = adsUserCredit;
        }

        public void setCampaignURLIdentifier(String campaignURLIdentifier) {
            this.campaignURLIdentifier = campaignURLIdentifier;
        }

        public void setReferralCount(long referralCount) {
            this.referralCount = referralCount;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setValidActiveReferral(boolean validActiveReferral) {
            isValidActiveReferral = validActiveReferral;
        }
    }
}
