/*
 * Describes one feed or notification item: type codes, read and accessed flags, a creation time,
 * content and notification data, a nested FeedDataModel and a related user profile. Each field
 * carries a SerializedName key and has a plain getter and setter, with no checks or derived
 * values. The primitive flags default to false and the numbers to 0 when never assigned, while
 * isSharable is a boxed Boolean that starts as false.
 */
package com.garrolix.base.models.FeedDataModels;

import com.garrolix.base.models.UserProfileModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedModel implements Serializable {

    /**
     * Unlike the other fields this one has no private modifier, so classes in the same package can
     * read or change it without going through isClickable().
     */
    @SerializedName("isClickable")
    boolean isClickable;
    @SerializedName("feedType")
    private long feedType;
    @SerializedName("isRead")
    private boolean isRead;
    @SerializedName("isAccessed")
    private boolean isAccessed;
    @SerializedName("contentId")
    private String contentId;
    /**
     * Kept as a bare long, and this class applies no unit or time zone to it.
     */
    @SerializedName("createdAt")
    private long createdAt;
    @SerializedName("")
    private FeedDataModel feedDataModel;
    @SerializedName("sharableMessage")
    private String sharableMessage;
    /**
     * The Java field name differs from its JSON key, notificationType, and the annotation links
     * the two, so renaming the field does not change the key used.
     */
    @SerializedName("notificationType")
    private int notificaionType;

    /**
     * Held as a raw string, and nothing in this class parses or checks it.
     */
    @SerializedName("notificationData")
    private String notificationData;
    @SerializedName("user")
    private UserProfileModel user;
    @SerializedName("id")
    private long id;
    /**
     * Boxed rather than primitive, so it can hold null: setSharable(null) stores null, and
     * isSharable() then returns null, which throws if a caller unboxes it into a boolean.
     */
    @SerializedName("isSharable")
    private Boolean isSharable = false;
    @SerializedName("canShowProfile")
    private boolean canShowProfile;
    @SerializedName("message")
    private String message;

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public UserProfileModel getUser() {
        return user;
    }

    public void setUser(UserProfileModel user) {
        this.user = user;
    }

    public String getNotificationData() {
        return notificationData;
    }

    public void setNotificationData(String notificomtifationData) {
        this.notificationData = notificomtifationData;
    }

    public int getNotificaionType() {
        return notificaionType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotificaionType(int notificaionType) {
        this.notificaionType = notificaionType;
    }


    public long getFeedType() {
        return feedType;
    }

    public void setFeedType(long feedType) {
        this.feedType = feedType;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isAccessed() {
        return isAccessed;
    }

    public void setAccessed(boolean accessed) {
        isAccessed = accessed;
    }



    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public FeedDataModel getFeedDataModel() {
        return feedDataModel;
    }

    public void setFeedDataModel(FeedDataModel feedDataModel) {
        this.feedDataModel = feedDataModel;
    }

    public Boolean isSharable() {
        return isSharable;
    }

    public void setSharable(Boolean sharable) {
        isSharable = sharable;
    }

    public String getSharableMessage() {
        return sharableMessage;
    }

    public void setSharableMessage(String sharableMessage) {
        this.sharableMessage = sharableMessage;
    }

    public boolean isCanShowProfile() {
        return canShowProfile;
    }

    public void setCanShowProfile(boolean canShowProfile) {
        this.canShowProfile = canShowProfile;
    }



}
