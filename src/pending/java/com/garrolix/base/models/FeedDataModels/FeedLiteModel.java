/*
 * Holds one record bound to JSON through Gson, and can also go through Java serialization. Most
 * fields carry an explicit key, and the rest are matched by their field names. Apart from
 * isPaired, every accessor reads or writes its field directly. Missing keys leave fields at Java
 * defaults: null for objects and boxed numbers, and 0 or false for primitives. Nothing here
 * validates values or depends on the order of calls.
 */
package com.garrolix.base.models.FeedDataModels;

import com.garrolix.base.models.UserLiteModel;
import com.garrolix.base.models.videodetail.ChatConnectionStatus;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field makes earlier serialized copies fail to read back. Every field type, including
 * UserLiteModel and the collection implementations, must be Serializable.
 */
public class FeedLiteModel implements Serializable {
    /**
     * Returns the stored list itself, so changes a caller makes to it also change this model.
     */
    public List<UserLiteModel> getUserLiteModelList() {
        return userLiteModelList;
    }

    public void setUserLiteModelList(List<UserLiteModel> userLiteModelList) {
        this.userLiteModelList = userLiteModelList;
    }

    /**
     * Stays null when the key is absent, so callers must check before iterating. Duplicate ids in
     * the JSON array collapse into one entry in the Set.
     */
    @SerializedName("userFriendsXAuthIdSet")
    private Set<String> userFriendsXAuthIdSet = null;
    /**
     * Package-private and unannotated, so Gson binds it under the key "userLiteModelList".
     */
    List<UserLiteModel> userLiteModelList;
    /**
     * Null when the payload has no "postId".
     */
    @SerializedName("postId")
    private String postId;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Not annotated, so Gson reads the key "position"; when absent it stays 0, which cannot be
     * told apart from a real first position.
     */
    private int position;
    /**
     * Unannotated, so Gson matches the key "islikebyUser" exactly, case included. It reads false
     * when that key is missing.
     */
    private boolean islikebyUser;

    public boolean isIslikebyUser() {
        return islikebyUser;
    }

    public void setIslikebyUser(boolean islikebyUser) {
        this.islikebyUser = islikebyUser;
    }

    public Set<String> getUserFriendsXAuthIdSet() {
        return userFriendsXAuthIdSet;
    }

    public void setUserFriendsXAuthIdSet(Set<String> userFriendsXAuthIdSet) {
        this.userFriendsXAuthIdSet = userFriendsXAuthIdSet;
    }

    /**
     * Boxed, so it is null when the key is missing. Assigning getNoOfLikes() to an int then throws
     * NullPointerException.
     */
    @SerializedName("noOfLikes")
    private Integer noOfLikes;
    /**
     * The key keeps a lowercase "c" ("noOfcomments"), so "noOfComments" in a payload would not
     * fill this field.
     */
    @SerializedName("noOfcomments")
    private Integer noOfcomments;
    /**
     * Read under its field name; ChatConnectionStatus must be Serializable for Java serialization
     * of this model to succeed.
     */
    private ChatConnectionStatus chatConnectionStatus;

    public Integer getNoOfLikes() {
        return noOfLikes;
    }

    public void setNoOfLikes(Integer noOfLikes) {
        this.noOfLikes = noOfLikes;
    }

    public Integer getNoOfcomments() {
        return noOfcomments;
    }

    public void setNoOfcomments(Integer noOfcomments) {
        this.noOfcomments = noOfcomments;
    }

    public ChatConnectionStatus getChatConnectionStatus() {
        return chatConnectionStatus;
    }

    public void setChatConnectionStatus(ChatConnectionStatus chatConnectionStatus) {
        this.chatConnectionStatus = chatConnectionStatus;
    }

    @SerializedName("appIconURL")
    private String appIconURL;
    @SerializedName("applicationName")
    private String applicationName;
    /**
     * A primitive, so a missing key gives 0 rather than null.
     */
    @SerializedName("applicationId")
    private long applicationId;

    /**
     * The misspelled key is what gets matched; correcting it alone would stop this field from
     * being filled.
     */
    @SerializedName("notificaionType")
    private int notificaionType;

    /**
     * Because the field is named isSharable, the accessors drop the prefix; Gson still uses the
     * explicit key.
     */
    @SerializedName("isSharable")
    private boolean isSharable;

    public int getNotificaionType() {
        return notificaionType;
    }

    public void setNotificaionType(int notificaionType) {
        this.notificaionType = notificaionType;
    }

    public boolean isSharable() {
        return isSharable;
    }

    /**
     * No "this." is needed here because the parameter is named sharable, not isSharable.
     */
    public void setSharable(boolean sharable) {
        isSharable = sharable;
    }

    public String getSharableMessage() {
        return sharableMessage;
    }

    public void setSharableMessage(String sharableMessage) {
        this.sharableMessage = sharableMessage;
    }

    /**
     * Declaring the field after its accessors has no effect on Gson, which matches by key and not
     * by position.
     */
    @SerializedName("sharableMessage")
    private String sharableMessage;
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getAppIconURL() {
        return appIconURL;
    }

    public void setAppIconURL(String appIconURL) {
        this.appIconURL = appIconURL;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    @SerializedName("mediaUrl")
    private String mediaUrl;
    @SerializedName("clickUrl")
    private String clickUrl;
    @SerializedName("friendName")
    private String friendName;
    @SerializedName("friendXmppId")
    private String friendXmppId;
    @SerializedName("friendProfileImageUrl")
    private String friendProfileImageUrl;
    /**
     * A primitive long, so an absent value reads as 0.
     */
    @SerializedName("createdAt")
    private long createdAt;
    /**
     * Both this flag and clickable below are primitives, so they read false when their keys are
     * absent.
     */
    @SerializedName("canViewProfile")
    private boolean canViewProfile;
    @SerializedName("clickable")
    private boolean clickable;
    /**
     * Boxed Boolean, so it is null when the key is missing from the JSON.
     */
    @SerializedName("isPaired")
    private Boolean isPaired;
    @SerializedName("videoId")
    private String videoId;

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public String getFriendProfileImageUrl() {
        return friendProfileImageUrl;
    }

    public void setFriendProfileImageUrl(String friendProfileImageUrl) {
        this.friendProfileImageUrl = friendProfileImageUrl;
    }

    public String getFriendXmppId() {
        return friendXmppId;
    }

    public void setFriendXmppId(String friendXmppId) {
        this.friendXmppId = friendXmppId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isCanViewProfile() {
        return canViewProfile;
    }

    public void setCanViewProfile(boolean canViewProfile) {
        this.canViewProfile = canViewProfile;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Reports false when "isPaired" was absent from the payload.
     */
    public boolean isPaired() {
        // Comparing against Boolean.TRUE avoids unboxing a null field, which would throw. With the
        // field null, equals(null) gives false.
        return Boolean.TRUE.equals(isPaired);
    }

    /**
     * Takes a primitive that is autoboxed into the field, so this setter can never put null back.
     * After setisPaired(false), isPaired() returns false, the same as when the key was missing, so
     * the two cases cannot be told apart.
     */
    public void setisPaired(boolean paired) {
        isPaired = paired;
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * Null is accepted as is and stored.
     */
    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }


}
