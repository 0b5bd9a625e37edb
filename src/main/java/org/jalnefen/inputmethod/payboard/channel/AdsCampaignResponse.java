/*
 * Response model whose JSON key "data" is mapped by Gson into a CampaignDetailsDTO, exposed both
 * as a public field and through getData.
 */
package org.jalnefen.inputmethod.payboard.channel;

import com.selderix.adresponse.BaseModel;
import com.selderix.adresponse.CampaignDetailsDTO;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AdsCampaignResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    public CampaignDetailsDTO data;

    public CampaignDetailsDTO getData() {
        return data;
    }
}
