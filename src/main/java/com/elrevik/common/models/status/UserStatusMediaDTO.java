/*
 * Serializable description of one status media item: media and thumbnail URLs, media type,
 * duration, file size, view count, status id and a local visibility flag. The numeric fields are
 * boxed and start null, while the visibility flag is a primitive that starts false.
 */
package com.elrevik.common.models.status;

import com.elrevik.common.enums.MediaType;

import java.io.Serializable;

public class UserStatusMediaDTO implements Serializable {

    private Long durationInMillis;
    private Long fileSizeInBytes;
    /**
     * The field keeps the is prefix, but the accessor is isVisibleLocally and the setter
     * setVisibleLocally, so bean tools see a property named visibleLocally while field-based
     * serializers use the prefixed name.
     */
    private boolean isVisibleLocally;
    private MediaType mediaType;
    private String mediaUrl;
    private Long statusId;
    private String thumbUrl;
    /**
     * Boxed Long, null when absent, so callers must test it before arithmetic or unboxing.
     */
    private Long userViewCount;

    public Long getDurationInMillis() {
        return durationInMillis;
    }

    public Long getFileSizeInBytes() {
        return fileSizeInBytes;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public Long getStatusId() {
        return statusId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public Long getUserViewCount() {
        return userViewCount;
    }

    public boolean isVisibleLocally() {
        return isVisibleLocally;
    }

    public void setDurationInMillis(Long durationInMillis) {
        this.durationInMillis = durationInMillis;
    }

    public void setFileSizeInBytes(Long fileSizeInBytes) {
        this.fileSizeInBytes = fileSizeInBytes;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setUserViewCount(Long userViewCount) {
        this.userViewCount = userViewCount;
    }

    public void setVisibleLocally(boolean visibleLocally) {
        isVisibleLocally = visibleLocally;
    }
}
