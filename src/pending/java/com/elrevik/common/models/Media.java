package com.elrevik.common.models;

import java.util.List;

import t7.b_2;

/**
 * One media item with its variants.
 */
public class Media {

    /**
     * Typed Object, so callers must check the actual type before use.
     */
    @b_2("mediaId")
    private Object mediaId;
    @b_2("mediaType")
    private String mediaType;
    /**
     * Stays null until set, never an empty list.
     */
    @b_2("mediaVariantDTOs")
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
