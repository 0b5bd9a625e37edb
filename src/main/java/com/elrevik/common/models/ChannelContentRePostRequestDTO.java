/*
 * Carries a content id plus optional coordinates for a repost request. All three are boxed, so any
 * value not set stays null and can be told apart from zero.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class ChannelContentRePostRequestDTO implements Serializable {
    private Long contentId;
    private Double latitude;
    private Double longitude;

    public Long getContentId() {
        return contentId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
