/*
 * Gson response model for an ad campaign request. The JSON "data" object is bound to the nested
 * Data class, which carries display text, a campaign URL identifier, the user's ad credit, the ad
 * type and referral figures. Data is a plain holder with one getter and setter per field and no
 * derived values.
 */
package com.garrolix.base.models;

import com.garrolix.base.models.ads.AdsType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdCampaignResponseModel extends BaseModel implements Serializable {



    @SerializedName("data")
    AdCampaignResponseModel.Data  data;

    public AdCampaignResponseModel.Data getData() {
        return data;
    }

    public void setData(AdCampaignResponseModel.Data data) {
        this.data = data;
    }

    public static class Data implements Serializable{
        @SerializedName("text")
        String text;

        @SerializedName("campaignURLIdentifier")
        String campaignURLIdentifier;

        /**
         * Kept as a String, so callers must parse it themselves if they need a number.
         */
        @SerializedName("adsUserCredit")
        String adsUserCredit;

        @SerializedName("adsType")
        AdsType adsType;

        /**
         * Gson binds by the annotated key, so the JSON "isValidActiveReferral" fills this field,
         * while the setter name drops the "is". A missing key leaves it false.
         */
        @SerializedName("isValidActiveReferral")
        boolean isValidActiveReferral;
        /**
         * Both counts stay at 0 when their keys are absent from the response, because they are
         * primitives.
         */
        @SerializedName("activeReferralCount")
        long activeReferralCount;

        @SerializedName("referralCount")
        long referralCount;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getCampaignURLIdentifier() {
            return campaignURLIdentifier;
        }

        public void setCampaignURLIdentifier(String campaignURLIdentifier) {
            this.campaignURLIdentifier = campaignURLIdentifier;
        }

        public String getAdsUserCredit() {
            return adsUserCredit;
        }

        public void setAdsUserCredit(String adsUserCredit) {
            this.adsUserCredit = adsUserCredit;
        }

        public AdsType getAdsType() {
            return adsType;
        }

        public void setAdsType(AdsType adsType) {
            this.adsType = adsType;
        }

        public boolean isValidActiveReferral() {
            return isValidActiveReferral;
        }

        public void setValidActiveReferral(boolean validActiveReferral) {
            isValidActiveReferral = validActiveReferral;
        }

        public long getActiveReferralCount() {
            return activeReferralCount;
        }

        public void setActiveReferralCount(long activeReferralCount) {
            this.activeReferralCount = activeReferralCount;
        }

        public long getReferralCount() {
            return referralCount;
        }

        public void setReferralCount(long referralCount) {
            this.referralCount = referralCount;
        }
    }
}
