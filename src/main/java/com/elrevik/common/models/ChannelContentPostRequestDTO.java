/*
 * Carries the fields of a content post request: ids for the application, community group,
 * district, state and sub-content tag, plus a category string, coordinates, a media type number, a
 * media URL and a title. It has no Gson annotations, so if it is converted to JSON the keys are
 * the field names as written, such as "subContentTagID".
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class ChannelContentPostRequestDTO implements Serializable {
    /**
     * Ids and coordinates are boxed, so an unset value stays null and, under Gson's default
     * settings, is left out of the JSON.
     */
    private Long applicationId;
    private String category;
    private Long communityGroupId;
    private Long districtId;
    private Double latitude;
    private Double longitude;
    /**
     * Primitive int, so an unset media type is 0 rather than null and Gson always writes it.
     */
    private int mediaType;
    private String mediaUrl;
    private String postTitle;
    private Long stateId;
    private Long subContentTagID;

    public Long getApplicationId() {
        return applicationId;
    }

    public String getCategory() {
        return category;
    }

    public Long getCommunityGroupId() {
        return communityGroupId;
    }

    public Long getDistrictId() {
        return districtId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public Long getStateId() {
        return stateId;
    }

    public Long getSubContentTagID() {
        return subContentTagID;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCommunityGroupId(Long communityGroupId) {
        this.communityGroupId = communityGroupId;
    }

    public void setDistrictId(Long districtId) {
        this.districtId = districtId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public void setStateId(Long stateId) {
        this.stateId = stateId;
    }

    public void setSubContentTagID(Long subContentTagID) {
        this.subContentTagID = subContentTagID;
    }
}
