package com.elrevik.common.models.ShareBoardPostModel;

import com.elrevik.common.models.Media;

import java.util.List;

import t7.b_2;

/**
 * One post entry in a share-board response; every field maps to the JSON key named in its b_2
 * annotation.
 */
public class PostArr {

    @b_2("address")
    private Address address;
    @b_2("categoryName")
    private String categoryName;
    /**
     * Counts such as comments, followers, upvotes and downvotes are kept as strings and need
     * parsing before any arithmetic.
     */
    @b_2("commentCount")
    private String commentCount;
    @b_2("creatorXAuthId")
    private String creatorXAuthId;
    @b_2("displayString")
    private String displayString;
    @b_2("downvote")
    private String downvote;
    /**
     * The JSON key is the single letter f and must match the server payload exactly.
     */
    @b_2("f")
    private String f;
    @b_2("followCount")
    private String followCount;
    /**
     * The key is spelled isAnnoyomous; changing the annotation value would stop this field from
     * being filled.
     */
    @b_2("isAnnoyomous")
    private Boolean isAnnoyomous;
    @b_2("isLikeDislikeEnabled")
    private Boolean isLikeDislikeEnabled;
    /**
     * Unlike the other flags this one is a string, so it cannot be unboxed as a Boolean.
     */
    @b_2("isProfileViewable")
    private String isProfileViewable;
    @b_2("isViewerFollowing")
    private Boolean isViewerFollowing;
    /**
     * Stays null when the post carries no media key, so callers must check for null before
     * iterating.
     */
    @b_2("medias")
    private List<Media> medias = null;
    @b_2("poiId")
    private String poiId;
    @b_2("postCreateTime")
    private String postCreateTime;
    @b_2("postId")
    private String postId;
    @b_2("postName")
    private String postName;
    /**
     * Stays null when no tags are sent, distinct from an empty list.
     */
    @b_2("postTags")
    private List<String> postTags = null;
    @b_2("postType")
    private String postType;
    @b_2("profileImage")
    private String profileImage;
    @b_2("shareMessage")
    private String shareMessage;
    @b_2("shareTitle")
    private String shareTitle;
    @b_2("shareUrl")
    private String shareUrl;
    @b_2("timeAgo")
    private String timeAgo;
    @b_2("upvote")
    private String upvote;
    @b_2("userAction")
    private String userAction;
    @b_2("userId")
    private String userId;
    @b_2("userLevelIcon")
    private String userLevelIcon;
    @b_2("userLevelMessage")
    private String userLevelMessage;
    @b_2("userName")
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

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
