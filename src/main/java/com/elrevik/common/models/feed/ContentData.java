/*
 * Holds one feed content item as a serializable bean: text and media links, publisher details,
 * boxed counters, flags describing the viewer's relation to the item, its comments as
 * ContentCommentData, and two lists of Long values named likes and dislikes. Every accessor stores
 * and returns references as given, with no validation and no link between a counter and the list
 * beside it. Counters, lists and three of the flags start non-null so a fresh instance can be read
 * without checks, while most other fields start null until set or filled by deserialization.
 * toString renders the item as one line.
 */
package com.elrevik.common.models.feed;

import com.elrevik.common.models.UserLiteModel;
import com.elrevik.common.models.videodetail.ChatConnectionStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContentData implements Serializable {

    /**
     * Java serialization compares this value on read, so keeping it unchanged lets data written
     * before a compatible field change still load.
     */
    private static final long serialVersionUID = 1L;

    private String category;
    private ChatConnectionStatus chatConnectionStatus;
    private Long createdAt;
    private String description;
    private Long id;
    /**
     * Unlike isRecommended, isLiked and isDisLiked below, these two flags have no initializer and
     * start null, so unboxing them to boolean without a check throws NullPointerException.
     */
    private Boolean isFollowing;
    private Boolean isPublisherFollowedByUser;
    private String mediaType;
    private String mediaUrl;
    /**
     * Primitive int, so it defaults to 0 and can never be null, unlike the boxed counters.
     */
    private int position;
    private Long publisherId;
    private String publisherName;
    private String sharableMessage;
    private String sourceURL;
    private String thumbUrl;
    private String title;
    private UserLiteModel user;
    private String videoId;
    private String videoUrl;
    /**
     * Counters start at 0L rather than null, so a fresh instance reports zero; their setters still
     * accept null, after which unboxing fails.
     */
    private Long publisherFollowerCount = 0L;
    /**
     * Stored apart from comments and not derived from comments.size(); a count of 12 with 3 loaded
     * comments is valid here.
     */
    private Long commentCount = 0L;
    /**
     * Nothing here updates likeCount or dislikeCount when the likes or dislikes lists change, or
     * the reverse.
     */
    private Long likeCount = 0L;
    private Long dislikeCount = 0L;
    private Long downloadCount = 0L;
    private Long viewCount = 0L;
    private Long shareCount = 0L;
    /**
     * These lists start empty, so a fresh instance can be iterated without a null check.
     */
    private List<ContentCommentData> comments = new ArrayList<>();
    private List<Long> likes = new ArrayList<>();
    private List<Long> dislikes = new ArrayList<>();
    /**
     * isLiked and isDisLiked are separate fields, so nothing here stops both being true at once.
     */
    private Boolean isRecommended = false;
    private Boolean isLiked = false;
    private Boolean isDisLiked = false;

    public String getCategory() {
        return category;
    }

    public ChatConnectionStatus getChatConnectionStatus() {
        return chatConnectionStatus;
    }

    public Long getCommentCount() {
        return commentCount;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object's comments without
     * calling a setter.
     */
    public List<ContentCommentData> getComments() {
        return comments;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public Long getDislikeCount() {
        return dislikeCount;
    }

    public List<Long> getDislikes() {
        return dislikes;
    }

    public Long getDownloadCount() {
        return downloadCount;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsDisLiked() {
        return isDisLiked;
    }

    public Boolean getIsFollowing() {
        return isFollowing;
    }

    public Boolean getIsLiked() {
        return isLiked;
    }

    public Boolean getIsPublisherFollowedByUser() {
        return isPublisherFollowedByUser;
    }

    public Boolean getIsRecommended() {
        return isRecommended;
    }

    public Long getLikeCount() {
        return likeCount;
    }

    /**
     * Returns the live list, so callers that add an entry must update likeCount themselves if the
     * two should agree.
     */
    public List<Long> getLikes() {
        return likes;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public int getPosition() {
        return position;
    }

    public Long getPublisherFollowerCount() {
        return publisherFollowerCount;
    }

    public Long getPublisherId() {
        return publisherId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getSharableMessage() {
        return sharableMessage;
    }

    public Long getShareCount() {
        return shareCount;
    }

    public String getSourceURL() {
        return sourceURL;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public UserLiteModel getUser() {
        return user;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Long getViewCount() {
        return viewCount;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChatConnectionStatus(ChatConnectionStatus chatConnectionStatus) {
        this.chatConnectionStatus = chatConnectionStatus;
    }

    public void setCommentCount(Long commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Stores the reference as given; passing null undoes the empty-list default and getComments
     * then returns null.
     */
    public void setComments(List<ContentCommentData> comments) {
        this.comments = comments;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDislikeCount(Long dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public void setDislikes(List<Long> dislikes) {
        this.dislikes = dislikes;
    }

    public void setDownloadCount(Long downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDisLiked(Boolean isDisLiked) {
        this.isDisLiked = isDisLiked;
    }

    public void setIsFollowing(Boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public void setIsLiked(Boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setIsPublisherFollowedByUser(Boolean isPublisherFollowedByUser) {
        this.isPublisherFollowedByUser = isPublisherFollowedByUser;
    }

    public void setIsRecommended(Boolean isRecommended) {
        this.isRecommended = isRecommended;
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikes(List<Long> likes) {
        this.likes = likes;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPublisherFollowerCount(Long publisherFollowerCount) {
        this.publisherFollowerCount = publisherFollowerCount;
    }

    public void setPublisherId(Long publisherId) {
        this.publisherId = publisherId;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public void setSharableMessage(String sharableMessage) {
        this.sharableMessage = sharableMessage;
    }

    public void setShareCount(Long shareCount) {
        this.shareCount = shareCount;
    }

    public void setSourceURL(String sourceURL) {
        this.sourceURL = sourceURL;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(UserLiteModel user) {
        this.user = user;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViewCount(Long viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Builds the dump by string concatenation: null fields print as null, user prints through
     * UserLiteModel's own toString, and each entry in comments prints through the toString
     * ContentCommentData inherits from Object, which gives its class name and hash code rather
     * than its fields.
     */
    @Override
    public String toString() {
        return "ContentData [id=" + id + ", title=" + title + ", description=" + description + ", sourceURL="
                + sourceURL + ", mediaType=" + mediaType + ", mediaUrl=" + mediaUrl + ", thumbUrl=" + thumbUrl + ", videoUrl=" + videoUrl + ", videoId=" + videoId
                + ", publisherName=" + publisherName + ", isPublisherFollowedByUser=" + isPublisherFollowedByUser + ", isFollowing=" + isFollowing + ", publisherFollowerCount=" + publisherFollowerCount + ", commentCount=" + commentCount
                + ", likeCount=" + likeCount + ", dislikeCount=" + dislikeCount + ", downloadCount=" + downloadCount + ", viewCount=" + viewCount + ", shareCount=" + shareCount + ", publisherId=" + publisherId + ", comments=" + comments + ", likes=" + likes
                + ", dislikes=" + dislikes + ", user=" + user + ", createdAt=" + createdAt + ", isRecommended=" + isRecommended + ", isLiked=" + isLiked + ", category=" + category + ", sharableMessage=" + sharableMessage
                + ", chatConnectionStatus=" + chatConnectionStatus + "]";
    }

}
