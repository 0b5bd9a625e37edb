/*
 * Gson-mapped, serializable set of three URLs for one media item: a GIF URL, the original URL and
 * a thumbnail URL.
 */
package com.elrevik.common.models.videodetail;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MediaModel implements Serializable {


    /**
     * The fields are package-private, and each SerializedName equals its field name, so the JSON
     * keys stay fixed if a field is renamed.
     */
    @SerializedName("gifUrl")
    String gifUrl;

    @SerializedName("originalUrl")
    String originalUrl;

    @SerializedName("thumbnailUrl")
   String thumbnailUrl;

    public String getGifUrl() {
        return gifUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
