/*
 * Request model for creating a post: application, channel and publisher ids, category, place id,
 * name, type, author and an anonymity flag, plus a list of attached media. It is a plain mutable
 * holder with no validation. It does not implement Serializable, so it cannot go through Java
 * serialization the way the Serializable models can.
 */
package com.elrevik.common.models;

import java.util.List;

import com.elrevik.common.models.winners.MediaResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Post to be created. Only medias has an explicit SerializedName; the other fields use whatever names
 * the serializer gives them by default.
 */
public class ShareboardPostModal {
    /**
     * The ids are boxed Long, so an unset id stays null instead of becoming 0.
     */
    Long applicationId;
    String categoryName;
    Long channelEntityId;
    Long channelPublisherId;
    /**
     * The accessors drop the is prefix (isAnnoyomous(), setAnnoyomous), but Gson keys this value
     * by the field name.
     */
    boolean isAnnoyomous;
    String poiId;
    String postName;
    String postType;
    String userId;

    @SerializedName("medias")
    private List<MediaResponse> medias = null;

    public Long getApplicationId() {
        return applicationId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Long getChannelEntityId() {
        return channelEntityId;
    }

    public Long getChannelPublisherId() {
        return channelPublisherId;
    }

    public List<MediaResponse> getMedias() {
        return medias;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getPostName() {
        return postName;
    }

    public String getPostType() {
        return postType;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAnnoyomous() {
        return isAnnoyomous;
    }

    public void setAnnoyomous(boolean annoyomous) {
        isAnnoyomous = annoyomous;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChannelEntityId(Long channelEntityId) {
        this.channelEntityId = channelEntityId;
    }

    public void setChannelPublisherId(Long channelPublisherId) {
        this.channelPublisherId = channelPublisherId;
    }

    /**
     * Stores the given list reference, so later edits to that list change this post's media.
     */
    public void setMedias(List<MediaResponse> medias) {
        this.medias = medias;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
