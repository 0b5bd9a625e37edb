package com.selderix.adresponse;

import java.util.List;

import t7.b_2;

/**
 * Response wrapper carrying the campaign list; the list may be null if the payload has no "data"
 * key.
 */
public class AdsResponseModel extends BaseModel {
    @b_2("data")
    List<CampaignDetailsDTO> data;

    public List<CampaignDetailsDTO> getData() {
        return data;
    }

    public void setData(List<CampaignDetailsDTO> data) {
        this.data = data;
    }


}
