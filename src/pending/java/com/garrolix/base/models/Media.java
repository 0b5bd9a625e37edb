/*
 * Gson model for a media item: an id, a type string and a list of MediaVariantDTO variants. Each
 * field is marked @Expose, so it is kept when Gson is configured to skip unexposed fields.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Media {

    @SerializedName("mediaId")
    @Expose
    private Object mediaId;
    @SerializedName("mediaType")
    @Expose
    private String mediaType;
    @SerializedName("mediaVariantDTOs")
    @Expose
    private List<MediaVariantDTO> mediaVariantDTOs = null;

    public Object getMediaId() {
        return mediaId;
    }

    public void setMediaId(Object mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public List<MediaVariantDTO> getMediaVariantDTOs() {
        return mediaVariantDTOs;
    }

    public void setMediaVariantDTOs(List<MediaVariantDTO> mediaVariantDTOs) {
        this.mediaVariantDTOs = mediaVariantDTOs;
    }

}
