/*
 * Holds one feed entry as Gson reads it, with read, accessed and notification fields, an author
 * object parsed from the "user" key and a FeedDataModel payload. Its methods are plain accessor
 * pairs, and no setter derives or changes another field.
 */
package com.elrevik.common.models.FeedDataModels;

import com.elrevik.common.models.UserProfileModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FeedModel implements Serializable {

    @SerializedName("id")
    private long id;

    @SerializedName("feedType")
    private long feedType;

    @SerializedName("createdAt")
    private long createdAt;

    @SerializedName("contentId")
    private String contentId;

    /**
     * isClickable is package-private and read from the key "isClickable". Its accessors are
     * isClickable/setClickable, and it defaults to false.
     */
    @SerializedName("isClickable")
    boolean isClickable;

    @SerializedName("message")
    private String message;

    @SerializedName("notificationData")
    private String notificationData;

    /**
     * The isRead and isAccessed flags are changed through setRead/setAccessed, which assign
     * without "this".
     */
    @SerializedName("isRead")
    private boolean isRead;

    @SerializedName("isAccessed")
    private boolean isAccessed;

    @SerializedName("canShowProfile")
    private boolean canShowProfile;

    /**
     * The field keeps its one-letter-short name, but Gson fills it from the key
     * "notificationType".
     */
    @SerializedName("notificationType")
    private int notificaionType;

    @SerializedName("sharableMessage")
    private String sharableMessage;

    /**
     * Starts false through the initializer, which runs because Gson uses the implicit no-arg
     * constructor. An explicit JSON null or setSharable(null) stores null, and then an "if
     * (model.isSharable())" unboxing throws NullPointerException.
     */
    @SerializedName("isSharable")
    private Boolean isSharable = false;

    @SerializedName("user")
    private UserProfileModel user;

    @SerializedName("")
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
     * Returns the boxed field as stored, so the result can be null.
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
