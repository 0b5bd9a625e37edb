/*
 * Serializable model for an analytics payload: a click URL, offer text and a list of sales
 * statistics entries.
 */
package com.elrevik.common.models.app_home;


import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;


public class AnalyticsResponseModel implements Serializable {
    /**
     * The JSON key is the same as the field name, so renaming the field keeps deserialization
     * working only while this annotation stays.
     */
    @SerializedName("clickUrl")
    String clickUrl;
    @SerializedName("offerText")
    String offerText;
    /**
     * A declared ArrayList, so the value handed to the setter must be an ArrayList and not any
     * List; it is null until set.
     */
    @SerializedName("salesStatsResponses")
    ArrayList<AnalyticsValue> salesStatsResponses;

    public String getClickUrl() {
        return clickUrl;
    }


    public String getOfferText() {
        return offerText;
    }


    public ArrayList<AnalyticsValue> getSalesStatsResponses() {
        return salesStatsResponses;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    public void setSalesStatsResponses(ArrayList<AnalyticsValue> salesStatsResponses) {
        this.salesStatsResponses = salesStatsResponses;
    }
}
