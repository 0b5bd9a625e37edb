package com.selderix.adresponse;

import java.io.Serializable;

import t7.b_2;

/**
 * The status and id are kept as strings exactly as received.
 */
public class Impressionviewed implements Serializable{
    @b_2("status")
    String status;
    @b_2("impressionViewedId")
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
