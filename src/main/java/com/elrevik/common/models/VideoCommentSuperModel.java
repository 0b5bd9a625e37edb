/*
 * Serializable model for one entry in a video's comment list. Seven fields come from JSON through
 * explicit Gson keys: id, creation time, nickname, profile image, comment text, reply count, and
 * the userHashId key stored in xAuthId. The flags noComment and forCommentsTitle, the startTime
 * and endTime strings and videoDetail carry no annotation, so Gson would match them by their own
 * field names. All accessors only read or write their field.
 */
package com.elrevik.common.models;

import com.elrevik.common.models.videodetail.VideoDetailResponseModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class VideoCommentSuperModel implements Serializable {

    /**
     * Boxed Long, so it is null when the key is absent, and unboxing it into a long then throws
     * NullPointerException.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("createdAt")
    private Long createdAt;
    @SerializedName("userNickName")
    private String userNickName;
    @SerializedName("userProfileImage")
    private String userProfileImage;
    @SerializedName("comment")
    private String comment;
    /**
     * Also boxed; code that adds to or compares this count must handle null first.
     */
    @SerializedName("replyCount")
    private Long replyCount;
    /**
     * The JSON key userHashId lands in the field xAuthId, whose accessors are getxAuthId and
     * setxAuthId; renaming the field keeps the wire name as long as the annotation stays.
     */
    @SerializedName("userHashId")
    private String xAuthId;

    /**
     * Primitive flags default to false, so a model built without them counts as an ordinary
     * comment entry.
     */
    private boolean noComment;
    private boolean forCommentsTitle;
    /**
     * Held as text alongside endTime; nothing here parses them or checks their order.
     */
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    private String endTime;

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public VideoDetailResponseModel getVideoDetail() {
        return videoDetail;
    }

    public void setVideoDetail(VideoDetailResponseModel videoDetail) {
        this.videoDetail = videoDetail;
    }

    private VideoDetailResponseModel videoDetail;

    public String getStartTime() {
        return startTime;
    }

    public boolean isForCommentsTitle() {
        return forCommentsTitle;
    }

    public void setForCommentsTitle(boolean forCommentsTitle) {
        this.forCommentsTitle = forCommentsTitle;
    }

    public boolean isNoComment() {
        return noComment;
    }

    public void setNoComment(boolean noComment) {
        this.noComment = noComment;
    }

    public String getxAuthId() {
        return xAuthId;
    }

    public void setxAuthId(String xAuthId) {
        this.xAuthId = xAuthId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserProfileImage() {
        return userProfileImage;
    }

    public void setUserProfileImage(String userProfileImage) {
        this.userProfileImage = userProfileImage;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Long getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(Long replyCount) {
        this.replyCount = replyCount;
    }
}
