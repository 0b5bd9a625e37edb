/*
 * Gson response wrapper whose "data" key holds the list of campaigns; the status and message keys
 * come from BaseModel.
 */
package com.selderix.adresponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdsResponseModel extends BaseModel {
    @SerializedName("data")
    List<CampaignDetailsDTO> data;

    public List<CampaignDetailsDTO> getData() {
        return data;
    }

    public void setData(List<CampaignDetailsDTO> data) {
        this.data = data;
    }


}
