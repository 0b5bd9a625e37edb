/*
 * Holds one media post's details: comment, like, dislike and view counts, id, creation time,
 * recommendation flag, media type and URL, title, publisher id, name and follower count, and a
 * comments list. Every field is boxed or a reference type and starts null. The class is not
 * Serializable and has no serialization annotations, so any mapper uses the field names as keys.
 */
package com.elrevik.common.models.videodetail;

import java.util.List;

public class Data {

    private Integer commentCount;

    /**
     * Elements are untyped Objects, so callers must inspect or cast each one; the explicit null
     * matches the default value.
     */
    private List<Object> comments = null;

    /**
     * An Integer caps at 2,147,483,647, so a timestamp in seconds fits up to that bound but a
     * timestamp in milliseconds does not.
     */
    private Integer createdAt;

    private Integer dislikeCount;

    /**
     * id and publisherId are Integer, unlike the Long ids in CommentModel, so they are limited to
     * 32-bit values.
     */
    private Integer id;

    /**
     * The getter and setter keep the is prefix as getIsRecommended and setIsRecommended, so bean
     * tools see a property named isRecommended.
     */
    private Boolean isRecommended;

    private Integer likeCount;

    private String mediaType;

    private String mediaUrl;

    private Integer publisherFollowerCount;

    private Integer publisherId;

    private String publisherName;

    private String title;

    private Integer viewCount;

    public Integer getCommentCount() {
        return commentCount;
    }

    public List<Object> getComments() {
        return comments;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public Integer getDislikeCount() {
        return dislikeCount;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsRecommended() {
        return isRecommended;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public Integer getPublisherFollowerCount() {
        return publisherFollowerCount;
    }

    public Integer getPublisherId() {
        return publisherId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getTitle() {
        return title;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setComments(List<Object> comments) {
        this.comments = comments;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public void setDislikeCount(Integer dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsRecommended(Boolean isRecommended) {
        this.isRecommended = isRecommended;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setPublisherFollowerCount(Integer publisherFollowerCount) {
        this.publisherFollowerCount = publisherFollowerCount;
    }

    public void setPublisherId(Integer publisherId) {
        this.publisherId = publisherId;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }
}
