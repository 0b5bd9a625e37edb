package com.selderix.adresponse;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The business behind a campaign, passed to the campaign's picture pager.
 */
public class BusinessProfileDTO implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("imageUrl")
    private String imageUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
