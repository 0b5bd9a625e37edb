package com.elrevik.common.models.winners;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An uploaded picture as the media server returns it: its id and type and the URL of each size
 * it keeps (e.g. "ORIGINAL").
 */
public class MediaResponse implements Serializable {

    @SerializedName("mediaId")
    private Object mediaId;

    @SerializedName("mediaType")
    private String mediaType;

    @SerializedName("mediaVariantDTOs")
    private List<MediaVariantDTO> mediaVariantDTOs;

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

    /**
     * One stored size of the picture.
     */
    public static class MediaVariantDTO implements Serializable {

        @SerializedName("size")
        private String size;

        @SerializedName("url")
        private String url;

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
