package com.elrevik.common.models.FeedDataModels;

import com.elrevik.common.models.UserProfileModel;

import java.io.Serializable;

import t7.b_2;

/**
 * Feed entry that carries notification fields and a nested FeedDataModel.
 */
public class FeedModel implements Serializable {

    @b_2("id")
    private long id;

    @b_2("feedType")
    private long feedType;

    @b_2("createdAt")
    private long createdAt;

    @b_2("contentId")
    private String contentId;

    @b_2("isClickable")
    boolean isClickable;

    @b_2("message")
    private String message;

    @b_2("notificationData")
    private String notificationData;

    @b_2("isRead")
    private boolean isRead;

    @b_2("isAccessed")
    private boolean isAccessed;

    @b_2("canShowProfile")
    private boolean canShowProfile;

    /**
     * The field name is spelled notificaionType, while the annotation string next to it reads
     * notificationType. Keep the annotation string when renaming the field or its accessors.
     */
    @b_2("notificationType")
    private int notificaionType;

    @b_2("sharableMessage")
    private String sharableMessage;

    /**
     * Starts as false, but setSharable(Boolean) accepts null, so isSharable() can still return
     * null.
     */
    @b_2("isSharable")
    private Boolean isSharable = false;

    @b_2("user")
    private UserProfileModel user;

    @b_2("")
    private FeedDataModel feedDataModel;


    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public boolean isAccessed() {
        return isAccessed;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public FeedDataModel getFeedDataModel() {
        return feedDataModel;
    }

    public long getFeedType() {
        return feedType;
    }



    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setAccessed(boolean accessed) {
        isAccessed = accessed;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setFeedDataModel(FeedDataModel feedDataModel) {
        this.feedDataModel = feedDataModel;
    }

    public void setFeedType(long feedType) {
        this.feedType = feedType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public int getNotificaionType() {
        return notificaionType;
    }

    public void setNotificaionType(int notificaionType) {
        this.notificaionType = notificaionType;
    }

    public boolean isCanShowProfile() {
        return canShowProfile;
    }

    public void setCanShowProfile(boolean canShowProfile) {
        this.canShowProfile = canShowProfile;
    }

    public String getNotificationData() {
        return notificationData;
    }

    public void setNotificationData(String notificationData) {
        this.notificationData = notificationData;
    }


    public UserProfileModel getUser() {
        return user;
    }

    public void setUser(UserProfileModel user) {
        this.user = user;
    }

    /**
     * Returns the boxed value. Using it directly in an if statement throws NullPointerException
     * when it is null.
     */
    public Boolean isSharable() {
        return isSharable;
    }

    public void setSharable(Boolean sharable) {
        this.isSharable = sharable;
    }

    public String getSharableMessage() {
        return sharableMessage;
    }

    public void setSharableMessage(String sharableMessage) {
        this.sharableMessage = sharableMessage;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }
}
