/*
 * Payload of AdImpressionResponsemodel's "data" key: a status and an impression-viewed id, both
 * kept as Strings with no parsing.
 */
package com.selderix.adresponse;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Impressionviewed implements Serializable{
    /**
     * Fields are package-private, so classes in this package can reach them without the getters.
     */
    @SerializedName("status")
    String status;
    @SerializedName("impressionViewedId")
    String impressionViewedId;

    public String getImpressionViewedId() {
        return impressionViewedId;
    }

    public String getStatus() {
        return status;
    }

    public void setImpressionViewedId(String impressionViewedId) {
        this.impressionViewedId = impressionViewedId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
