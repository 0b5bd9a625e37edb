/*
 * Pairs a CampaignActionDTO with a ProductMediaDTO in one Serializable object so both travel
 * together. No constructor sets them, so both are null until their setters run.
 */
package com.elrevik.common.models;

import com.selderix.adresponse.CampaignActionDTO;
import com.selderix.adresponse.ProductMediaDTO;

import java.io.Serializable;

public class NativeProductAdDTO implements Serializable {

    /**
     * Java serialization writes this field too. Writing the object fails with
     * NotSerializableException unless this value is null or its type is itself Serializable, and
     * the same holds for productMediaDTO.
     */
    private CampaignActionDTO campaignActionDTO;
    private ProductMediaDTO productMediaDTO;

    public CampaignActionDTO getCampaignActionDTO() {
        return campaignActionDTO;
    }

    public ProductMediaDTO getProductMediaDTO() {
        return productMediaDTO;
    }

    public void setCampaignActionDTO(CampaignActionDTO campaignActionDTO) {
        this.campaignActionDTO = campaignActionDTO;
    }

    public void setProductMediaDTO(ProductMediaDTO productMediaDTO) {
        this.productMediaDTO = productMediaDTO;
    }
}
