/*
 * The nested data holds an eligibility flag, a message and two add-money URLs. Callers reach these
 * through getData, which returns null when the reply has no data key.
 */
package com.elrevik.common.models.chat.model;

import com.elrevik.common.models.BaseModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Eligibility reply parsed into the data field through SerializedName; the shared reply fields come
 * from BaseModel.
 */
public class PostEligiblityResponse extends BaseModel {

    @SerializedName(value = "data")
    private PostEligiblityData data;

    public PostEligiblityData getData() {
        return data;
    }

    public void setData(PostEligiblityData data) {
        this.data = data;
    }

    /**
     * This is an inner, non-static class, so building one in code needs an enclosing instance, as
     * in response.new PostEligiblityData().
     */
    public class PostEligiblityData implements Serializable {

        @SerializedName("addMoneyBaseUrl")
        private String addMoneyBaseUrl;
        @SerializedName("addMoneyUrl")
        private String addMoneyUrl;
        /**
         * A primitive boolean, so a reply without isEligible reads as false.
         */
        @SerializedName("isEligible")
        private boolean isEligible;
        @SerializedName("message")
        private String message;

        public String getAddMoneyBaseUrl() {
            return addMoneyBaseUrl;
        }

        public String getAddMoneyUrl() {
            return addMoneyUrl;
        }

        public String getMessage() {
            return message;
        }

        /**
         * The isEligible/setEligible accessors expose a bean property named eligible, while the
         * annotation keeps the JSON key as isEligible.
         */
        public boolean isEligible() {
            return isEligible;
        }

        public void setAddMoneyBaseUrl(String addMoneyBaseUrl) {
            this.addMoneyBaseUrl = addMoneyBaseUrl;
        }

        public void setAddMoneyUrl(String addMoneyUrl) {
            this.addMoneyUrl = addMoneyUrl;
        }

        public void setEligible(boolean eligible) {
            isEligible = eligible;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

}
