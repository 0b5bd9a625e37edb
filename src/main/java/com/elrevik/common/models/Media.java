/*
 * Describes one media item: an id of unfixed type, a media type string and a list of
 * MediaVariantDTO variants taken from MediaResponse.
 */
package com.elrevik.common.models;

import java.util.List;

import com.elrevik.common.models.winners.MediaResponse.MediaVariantDTO;

import com.google.gson.annotations.SerializedName;

public class Media {

    /**
     * Typed as Object, so with Gson's default handling a JSON number arrives as a Double and a
     * string as a String; callers must check the type before casting.
     */
    @SerializedName("mediaId")
    private Object mediaId;
    @SerializedName("mediaType")
    private String mediaType;
    /**
     * The explicit null matches the default, so the list is null until the JSON or a setter
     * supplies one.
     */
    @SerializedName("mediaVariantDTOs")
    private List<MediaVariantDTO> mediaVariantDTOs = null;

    public Object getMediaId() {
        return mediaId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public List<MediaVariantDTO> getMediaVariantDTOs() {
        return mediaVariantDTOs;
    }

    public void setMediaId(Object mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaVariantDTOs(List<MediaVariantDTO> mediaVariantDTOs) {
        this.mediaVariantDTOs = mediaVariantDTOs;
    }

}
