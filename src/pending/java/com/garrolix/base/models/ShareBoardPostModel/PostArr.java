package com.garrolix.base.models.ShareBoardPostModel;

import com.garrolix.base.models.Media;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one post in "postArr". Counts, flags and ids are kept as the strings the server
 * sends, with no parsing here.
 */
public class PostArr {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("displayString")
    @Expose
    private String displayString;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    /**
     * Typed as String rather than Boolean, unlike the other "is" flags, so callers compare its
     * text instead of testing a boolean.
     */
    @SerializedName("isProfileViewable")
    @Expose
    private String isProfileViewable;
    /**
     * Boxed Boolean fields such as this one stay null when the key is missing, so unboxing them
     * without a check can throw.
     */
    @SerializedName("isLikeDislikeEnabled")
    @Expose
    private Boolean isLikeDislikeEnabled;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("userLevelIcon")
    @Expose
    private String userLevelIcon;
    @SerializedName("userLevelMessage")
    @Expose
    private String userLevelMessage;
    @SerializedName("poiId")
    @Expose
    private String poiId;
    @SerializedName("postId")
    @Expose
    private String postId;
    @SerializedName("postName")
    @Expose
    private String postName;
    /**
     * Null rather than empty when "medias" is absent; callers must null-check before iterating.
     */
    @SerializedName("medias")
    @Expose
    private List<Media> medias = null;
    @SerializedName("address")
    @Expose
    private Address address;
    @SerializedName("postCreateTime")
    @Expose
    private String postCreateTime;
    @SerializedName("timeAgo")
    @Expose
    private String timeAgo;
    /**
     * Vote, comment and follow counts are strings; any arithmetic on them needs parsing and a
     * fallback for null or non-numeric text.
     */
    @SerializedName("upvote")
    @Expose
    private String upvote;
    @SerializedName("downvote")
    @Expose
    private String downvote;
    @SerializedName("commentCount")
    @Expose
    private String commentCount;
    @SerializedName("followCount")
    @Expose
    private String followCount;
    @SerializedName("userAction")
    @Expose
    private String userAction;
    @SerializedName("shareMessage")
    @Expose
    private String shareMessage;
    @SerializedName("shareTitle")
    @Expose
    private String shareTitle;
    @SerializedName("shareUrl")
    @Expose
    private String shareUrl;
    /**
     * The Java name must match the JSON key exactly as written, misspelling included, or Gson will
     * not fill this field.
     */
    @SerializedName("isAnnoyomous")
    @Expose
    private Boolean isAnnoyomous;
    @SerializedName("postType")
    @Expose
    private String postType;
    @SerializedName("isViewerFollowing")
    @Expose
    private Boolean isViewerFollowing;
    @SerializedName("creatorXAuthId")
    @Expose
    private String creatorXAuthId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    /**
     * Null rather than empty when "postTags" is absent.
     */
    @SerializedName("postTags")
    @Expose
    private List<String> postTags = null;
    /**
     * Filled from the JSON key "f"; rename the Java field only together with the annotation value.
     */
    @SerializedName("f")
    @Expose
    private String f;

    /**
     *
     * @return
     * The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     *
     * @param userId
     * The userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     *
     * @return
     * The displayString
     */
    public String getDisplayString() {
        return displayString;
    }

    /**
     *
     * @param displayString
     * The displayString
     */
    public void setDisplayString(String displayString) {
        this.displayString = displayString;
    }

    /**
     *
     * @return
     * The profileImage
     */
    public String getProfileImage() {
        return profileImage;
    }

    /**
     *
     * @param profileImage
     * The profileImage
     */
    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    /**
     *
     * @return
     * The isProfileViewable
     */
    public String getIsProfileViewable() {
        return isProfileViewable;
    }

    /**
     *
     * @param isProfileViewable
     * The isProfileViewable
     */
    public void setIsProfileViewable(String isProfileViewable) {
        this.isProfileViewable = isProfileViewable;
    }

    /**
     *
     * @return
     * The isLikeDislikeEnabled
     */
    public Boolean getIsLikeDislikeEnabled() {
        return isLikeDislikeEnabled;
    }

    /**
     *
     * @param isLikeDislikeEnabled
     * The isLikeDislikeEnabled
     */
    public void setIsLikeDislikeEnabled(Boolean isLikeDislikeEnabled) {
        this.isLikeDislikeEnabled = isLikeDislikeEnabled;
    }

    /**
     *
     * @return
     * The userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     *
     * @param userName
     * The userName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     *
     * @return
     * The userLevelIcon
     */
    public String getUserLevelIcon() {
        return userLevelIcon;
    }

    /**
     *
     * @param userLevelIcon
     * The userLevelIcon
     */
    public void setUserLevelIcon(String userLevelIcon) {
        this.userLevelIcon = userLevelIcon;
    }

    /**
     *
     * @return
     * The userLevelMessage
     */
    public String getUserLevelMessage() {
        return userLevelMessage;
    }

    /**
     *
     * @param userLevelMessage
     * The userLevelMessage
     */
    public void setUserLevelMessage(String userLevelMessage) {
        this.userLevelMessage = userLevelMessage;
    }

    /**
     *
     * @return
     * The poiId
     */
    public String getPoiId() {
        return poiId;
    }

    /**
     *
     * @param poiId
     * The poiId
     */
    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    /**
     *
     * @return
     * The postId
     */
    public String getPostId() {
        return postId;
    }

    /**
     *
     * @param postId
     * The postId
     */
    public void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     *
     * @return
     * The postName
     */
    public String getPostName() {
        return postName;
    }

    /**
     *
     * @param postName
     * The postName
     */
    public void setPostName(String postName) {
        this.postName = postName;
    }

    /**
     *
     * @return
     * The medias
     */
    public List<Media> getMedias() {
        return medias;
    }

    /**
     *
     * @param medias
     * The medias
     */
    public void setMedias(List<Media> medias) {
        this.medias = medias;
    }

    /**
     *
     * @return
     * The address
     */
    public Address getAddress() {
        return address;
    }

    /**
     *
     * @param address
     * The address
     */
    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     *
     * @return
     * The postCreateTime
     */
    public String getPostCreateTime() {
        return postCreateTime;
    }

    /**
     *
     * @param postCreateTime
     * The postCreateTime
     */
    public void setPostCreateTime(String postCreateTime) {
        this.postCreateTime = postCreateTime;
    }

    /**
     *
     * @return
     * The timeAgo
     */
    public String getTimeAgo() {
        return timeAgo;
    }

    /**
     *
     * @param timeAgo
     * The timeAgo
     */
    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    /**
     *
     * @return
     * The upvote
     */
    public String getUpvote() {
        return upvote;
    }

    /**
     *
     * @param upvote
     * The upvote
     */
    public void setUpvote(String upvote) {
        this.upvote = upvote;
    }

    /**
     *
     * @return
     * The downvote
     */
    public String getDownvote() {
        return downvote;
    }

    /**
     *
     * @param downvote
     * The downvote
     */
    public void setDownvote(String downvote) {
        this.downvote = downvote;
    }

    /**
     *
     * @return
     * The commentCount
     */
    public String getCommentCount() {
        return commentCount;
    }

    /**
     *
     * @param commentCount
     * The commentCount
     */
    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    /**
     *
     * @return
     * The followCount
     */
    public String getFollowCount() {
        return followCount;
    }

    /**
     *
     * @param followCount
     * The followCount
     */
    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    /**
     *
     * @return
     * The userAction
     */
    public String getUserAction() {
        return userAction;
    }

    /**
     *
     * @param userAction
     * The userAction
     */
    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    /**
     *
     * @return
     * The shareMessage
     */
    public String getShareMessage() {
        return shareMessage;
    }

    /**
     *
     * @param shareMessage
     * The shareMessage
     */
    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    /**
     *
     * @return
     * The shareTitle
     */
    public String getShareTitle() {
        return shareTitle;
    }

    /**
     *
     * @param shareTitle
     * The shareTitle
     */
    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    /**
     *
     * @return
     * The shareUrl
     */
    public String getShareUrl() {
        return shareUrl;
    }

    /**
     *
     * @param shareUrl
     * The shareUrl
     */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     *
     * @return
     * The isAnnoyomous
     */
    public Boolean getIsAnnoyomous() {
        return isAnnoyomous;
    }

    /**
     *
     * @param isAnnoyomous
     * The isAnnoyomous
     */
    public void setIsAnnoyomous(Boolean isAnnoyomous) {
        this.isAnnoyomous = isAnnoyomous;
    }

    /**
     *
     * @return
     * The postType
     */
    public String getPostType() {
        return postType;
    }

    /**
     *
     * @param postType
     * The postType
     */
    public void setPostType(String postType) {
        this.postType = postType;
    }

    /**
     *
     * @return
     * The isViewerFollowing
     */
    public Boolean getIsViewerFollowing() {
        return isViewerFollowing;
    }

    /**
     *
     * @param isViewerFollowing
     * The isViewerFollowing
     */
    public void setIsViewerFollowing(Boolean isViewerFollowing) {
        this.isViewerFollowing = isViewerFollowing;
    }

    /**
     *
     * @return
     * The creatorXAuthId
     */
    public String getCreatorXAuthId() {
        return creatorXAuthId;
    }

    /**
     *
     * @param creatorXAuthId
     * The creatorXAuthId
     */
    public void setCreatorXAuthId(String creatorXAuthId) {
        this.creatorXAuthId = creatorXAuthId;
    }

    /**
     *
     * @return
     * The categoryName
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     *
     * @param categoryName
     * The categoryName
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     *
     * @return
     * The postTags
     */
    public List<String> getPostTags() {
        return postTags;
    }

    /**
     *
     * @param postTags
     * The postTags
     */
    public void setPostTags(List<String> postTags) {
        this.postTags = postTags;
    }

    /**
     *
     * @return
     * The f
     */
    public String getF() {
        return f;
    }

    /**
     *
     * @param f
     * The f
     */
    public void setF(String f) {
        this.f = f;
    }

}
