package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The mall brands card response: the brands and the card's view-all URL.
 */
public class BrandListWrapper implements Serializable {

    @SerializedName("brandDTO")
    private List<BrandDTO> brandDTO;

    @SerializedName("clickUrl")
    private String clickUrl;

    public List<BrandDTO> getBrandDTO() {
        return brandDTO;
    }

    public void setBrandDTO(List<BrandDTO> brandDTO) {
        this.brandDTO = brandDTO;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
