package com.elrevik.common.models.videodetail;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A picture of a product.
 */
public class ItemMediaDTO implements Serializable {

    @SerializedName("mediaUrl")
    private String mediaUrl;

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
