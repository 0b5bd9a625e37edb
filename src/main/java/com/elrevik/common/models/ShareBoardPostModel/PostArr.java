/*
 * Carries one share-board post as Gson reads it: author details, counts, flags, media, tags and
 * sharing text, each in a private field behind a plain getter and setter. Nothing is computed or
 * validated here; counts, times and even one flag arrive as strings, and both lists are handed
 * over by reference rather than copied, so callers own any parsing and defensive copying.
 */
package com.elrevik.common.models.ShareBoardPostModel;

import com.elrevik.common.models.Media;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One post entry in a share-board response; every field maps to the JSON key named in its SerializedName
 * annotation.
 */
public class PostArr {

    /**
     * Address resolves to a type in this package; Gson builds it from the nested "address" object,
     * and the field stays null when that key is missing.
     */
    @SerializedName("address")
    private Address address;
    @SerializedName("categoryName")
    private String categoryName;
    /**
     * Counts such as this one, followCount, upvote and downvote are Strings, so parse them before
     * any arithmetic or sorting; compared as text, "10" sorts before "9".
     */
    @SerializedName("commentCount")
    private String commentCount;
    @SerializedName("creatorXAuthId")
    private String creatorXAuthId;
    @SerializedName("displayString")
    private String displayString;
    @SerializedName("downvote")
    private String downvote;
    @SerializedName("f")
    private String f;
    @SerializedName("followCount")
    private String followCount;
    /**
     * The JSON key keeps this exact spelling; the Java field could be renamed freely because
     * SerializedName fixes the key, but changing the annotation string would stop Gson from
     * filling it.
     */
    @SerializedName("isAnnoyomous")
    private Boolean isAnnoyomous;
    @SerializedName("isLikeDislikeEnabled")
    private Boolean isLikeDislikeEnabled;
    /**
     * Unlike the other is-flags this one is a String, so test it by text comparison;
     * Boolean.parseBoolean treats anything but "true" in any case as false.
     */
    @SerializedName("isProfileViewable")
    private String isProfileViewable;
    /**
     * Boxed Boolean flags stay null when their key is absent; unboxing one in an if throws
     * NullPointerException, so use Boolean.TRUE.equals(...) instead.
     */
    @SerializedName("isViewerFollowing")
    private Boolean isViewerFollowing;
    /**
     * Starts null and stays null when the response has no "medias" key, so check before iterating;
     * an empty JSON array gives an empty list instead.
     */
    @SerializedName("medias")
    private List<Media> medias = null;
    @SerializedName("poiId")
    private String poiId;
    /**
     * Kept as raw text next to the ready-made timeAgo label; no date parsing happens in this
     * class, so any formatting or time-zone handling belongs to the caller.
     */
    @SerializedName("postCreateTime")
    private String postCreateTime;
    @SerializedName("postId")
    private String postId;
    @SerializedName("postName")
    private String postName;
    /**
     * The same null-until-present rule applies as for medias; tags are plain strings with no
     * de-duplication, so repeated tags in the JSON stay repeated.
     */
    @SerializedName("postTags")
    private List<String> postTags = null;
    @SerializedName("postType")
    private String postType;
    @SerializedName("profileImage")
    private String profileImage;
    @SerializedName("shareMessage")
    private String shareMessage;
    @SerializedName("shareTitle")
    private String shareTitle;
    @SerializedName("shareUrl")
    private String shareUrl;
    @SerializedName("timeAgo")
    private String timeAgo;
    @SerializedName("upvote")
    private String upvote;
    /**
     * Free text with no enum limiting its values, so compare it with exact string equality.
     */
    @SerializedName("userAction")
    private String userAction;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userLevelIcon")
    private String userLevelIcon;
    @SerializedName("userLevelMessage")
    private String userLevelMessage;
    @SerializedName("userName")
    private String userName;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getCreatorXAuthId() {
        return creatorXAuthId;
    }

    public void setCreatorXAuthId(String creatorXAuthId) {
        this.creatorXAuthId = creatorXAuthId;
    }

    public String getDisplayString() {
        return displayString;
    }

    public void setDisplayString(String displayString) {
        this.displayString = displayString;
    }

    public String getDownvote() {
        return downvote;
    }

    public void setDownvote(String downvote) {
        this.downvote = downvote;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public Boolean getIsAnnoyomous() {
        return isAnnoyomous;
    }

    public void setIsAnnoyomous(Boolean isAnnoyomous) {
        this.isAnnoyomous = isAnnoyomous;
    }

    public Boolean getIsLikeDislikeEnabled() {
        return isLikeDislikeEnabled;
    }

    public void setIsLikeDislikeEnabled(Boolean isLikeDislikeEnabled) {
        this.isLikeDislikeEnabled = isLikeDislikeEnabled;
    }

    public String getIsProfileViewable() {
        return isProfileViewable;
    }

    public void setIsProfileViewable(String isProfileViewable) {
        this.isProfileViewable = isProfileViewable;
    }

    public Boolean getIsViewerFollowing() {
        return isViewerFollowing;
    }

    public void setIsViewerFollowing(Boolean isViewerFollowing) {
        this.isViewerFollowing = isViewerFollowing;
    }

    public List<Media> getMedias() {
        return medias;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getMedias; pass
     * a copy to keep them apart.
     */
    public void setMedias(List<Media> medias) {
        this.medias = medias;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getPostCreateTime() {
        return postCreateTime;
    }

    public void setPostCreateTime(String postCreateTime) {
        this.postCreateTime = postCreateTime;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    /**
     * Returns the live list, so adding to it changes this post's tags.
     */
    public List<String> getPostTags() {
        return postTags;
    }

    public void setPostTags(List<String> postTags) {
        this.postTags = postTags;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    public String getUpvote() {
        return upvote;
    }

    public void setUpvote(String upvote) {
        this.upvote = upvote;
    }

    public String getUserAction() {
        return userAction;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserLevelIcon() {
        return userLevelIcon;
    }

    public void setUserLevelIcon(String userLevelIcon) {
        this.userLevelIcon = userLevelIcon;
    }

    public String getUserLevelMessage() {
        return userLevelMessage;
    }

    public void setUserLevelMessage(String userLevelMessage) {
        this.userLevelMessage = userLevelMessage;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Like every setter here, assigns the value as given with no trimming or checks; passing null
     * clears the name.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
