/*
 * Describes one feed post as a plain bean whose fields Gson fills from JSON by the key named in
 * each @SerializedName, with getters and setters that only read and write those fields. No method
 * checks or derives anything, so any value the server sends lands as is. Primitive fields fall
 * back to 0 or false when their key is missing, while the boxed Double, Long and Boolean fields
 * stay null, so callers must check those before unboxing. Java serialization of a post succeeds
 * only if its nested MiniAppModel is itself serializable.
 */
package com.elrevik.common.models.sandookModels;

import com.elrevik.common.enums.FeedCardViewType;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.AppHomeDataViewType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SandookPostDTO implements Serializable {
    @SerializedName("appIconURL")
    private String appIconURL;
    /**
     * Primitive long, so a missing key yields 0, which cannot be told apart from a real id of 0.
     */
    @SerializedName("applicationId")
    private long applicationId;
    @SerializedName("applicationName")
    private String applicationName;
    @SerializedName("bookmarked")
    private boolean bookmarked;
    @SerializedName("canViewProfile")
    private boolean canViewProfile;
    @SerializedName("city")
    private String city;
    @SerializedName("clickUrl")
    private String clickUrl;
    /**
     * The JSON key is "noOfcomments" with a lower-case c while the field is commentCount; changing
     * the annotation value stops binding to the key the JSON actually uses.
     */
    @SerializedName("noOfcomments")
    private long commentCount;
    /**
     * Kept as a raw long; no unit or time zone is applied here, so readers must know the sender's
     * convention.
     */
    @SerializedName("createdAt")
    private long createdAt;
    @SerializedName("downloadCount")
    private long downloadCount;
    /**
     * Gson maps the JSON string to a FeedCardViewType constant by name; a name with no matching
     * constant leaves this null rather than failing the parse.
     */
    @SerializedName("feedCardViewType")
    private FeedCardViewType feedCardViewType;
    @SerializedName("friendName")
    private String friendName;
    @SerializedName("friendProfileImageUrl")
    private String friendProfileImageUrl;
    /**
     * Kept as an opaque string; nothing here checks its format.
     */
    @SerializedName("friendXmppId")
    private String friendXmppId;
    /**
     * The key "noOfLikes" differs from the field name likeCount, so renaming either side needs the
     * other kept in step.
     */
    @SerializedName("noOfLikes")
    private long likeCount;
    @SerializedName("mediaType")
    private String mediaType;
    @SerializedName("mediaUrl")
    private String mediaUrl;
    @SerializedName("message")
    private String message;
    @SerializedName("miniAppModel")
    private MiniAppModel miniAppModel;
    /**
     * mrp and sellingPrice are boxed Double, so a post sent without prices leaves both null;
     * getMrp and getSellingPrice then return null, and arithmetic on them must guard against it.
     */
    @SerializedName("mrp")
    private Double mrp;
    @SerializedName("postId")
    private String postId;
    /**
     * A boxed Boolean has three states: true, false, and null when the key is missing; its getter
     * is getRelevantPost, not isRelevantPost.
     */
    @SerializedName("isRelevantPost")
    private Boolean isRelevantPost;
    @SerializedName("sellingPrice")
    private Double sellingPrice;
    /**
     * The field keeps the is- prefix, so isSharable() and setSharable() read and write it
     * directly.
     */
    @SerializedName("isSharable")
    private boolean isSharable;
    @SerializedName("sharableMessage")
    private String sharableMessage;
    /**
     * Unlike the other counters, shareCount is a boxed Long and can be null.
     */
    @SerializedName("shareCount")
    private Long shareCount;
    @SerializedName("isTalentDikhao")
    private boolean isTalentDikhao;
    @SerializedName("viewCount")
    private long viewCount;
    /**
     * The key is lower-case "viewtype"; this AppHomeDataViewType is separate from
     * feedCardViewType, and the two are set independently.
     */
    @SerializedName("viewtype")
    private AppHomeDataViewType viewtype;


    public String getAppIconURL() {
        return appIconURL;
    }

    public long getApplicationId() {
        return applicationId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getCity() {
        return city;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getDownloadCount() {
        return downloadCount;
    }

    public FeedCardViewType getFeedCardViewType() {
        return feedCardViewType;
    }

    public String getFriendName() {
        return friendName;
    }

    public String getFriendProfileImageUrl() {
        return friendProfileImageUrl;
    }

    public String getFriendXmppId() {
        return friendXmppId;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getMessage() {
        return message;
    }

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public Double getMrp() {
        return mrp;
    }

    public String getPostId() {
        return postId;
    }

    /**
     * Returns the boxed value; assigning it to a boolean when the post lacked the key throws
     * NullPointerException.
     */
    public Boolean getRelevantPost() {
        return isRelevantPost;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    public String getSharableMessage() {
        return sharableMessage;
    }

    public Long getShareCount() {
        return shareCount;
    }

    public long getViewCount() {
        return viewCount;
    }

    public AppHomeDataViewType getViewtype() {
        return viewtype;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public boolean isCanViewProfile() {
        return canViewProfile;
    }

    public boolean isSharable() {
        return isSharable;
    }

    public boolean isTalentDikhao() {
        return isTalentDikhao;
    }

    public void setAppIconURL(String appIconURL) {
        this.appIconURL = appIconURL;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public void setCanViewProfile(boolean canViewProfile) {
        this.canViewProfile = canViewProfile;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDownloadCount(long downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setFeedCardViewType(FeedCardViewType feedCardViewType) {
        this.feedCardViewType = feedCardViewType;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public void setFriendProfileImageUrl(String friendProfileImageUrl) {
        this.friendProfileImageUrl = friendProfileImageUrl;
    }

    public void setFriendXmppId(String friendXmppId) {
        this.friendXmppId = friendXmppId;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * The parameter drops the is- prefix but writes the isRelevantPost field; null is accepted and
     * puts the post back in the unknown state.
     */
    public void setRelevantPost(Boolean relevantPost) {
        isRelevantPost = relevantPost;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setSharable(boolean sharable) {
        isSharable = sharable;
    }

    public void setSharableMessage(String sharableMessage) {
        this.sharableMessage = sharableMessage;
    }

    public void setShareCount(Long shareCount) {
        this.shareCount = shareCount;
    }

    public void setTalentDikhao(boolean talentDikhao) {
        isTalentDikhao = talentDikhao;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }

    public void setViewtype(AppHomeDataViewType viewtype) {
        this.viewtype = viewtype;
    }
}
