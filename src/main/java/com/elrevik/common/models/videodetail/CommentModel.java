/*
 * Gson-mapped, serializable comment record: text, creation time, id, reply count and the author's
 * hash id, nickname and profile image. Every field is a boxed type or String and stays null until
 * Gson or a setter fills it, and the getters return whatever was stored. CommentSuperModel nests
 * one of these under the key comment, and MoreCommentList carries a list of them.
 */
package com.elrevik.common.models.videodetail;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One comment; the SerializedName names match the field names, so keys survive field renames.
 */
public class CommentModel implements Serializable {

    @SerializedName("comment")
    private String comment;

    /**
     * Boxed Long, so a missing createdAt key leaves it null rather than 0.
     */
    @SerializedName("createdAt")
    private Long createdAt;

    @SerializedName("id")
    private Long id;

    /**
     * Boxed reply count; null when the key is absent, which callers must treat apart from a count
     * of zero.
     */
    @SerializedName("replyCount")
    private Long replyCount;

    /**
     * Holds the author's hash id, not a numeric user id, and is kept as a String.
     */
    @SerializedName("userHashId")
    private String userHashId;

    @SerializedName("userNickName")
    private String userNickName;

    @SerializedName("userProfileImage")
    private String userProfileImage;

    public String getComment() {
        return comment;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Long getId() {
        return id;
    }

    public Long getReplyCount() {
        return replyCount;
    }

    public String getUserHashId() {
        return userHashId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserProfileImage() {
        return userProfileImage;
    }


    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setReplyCount(Long replyCount) {
        this.replyCount = replyCount;
    }

    public void setUserHashId(String userHashId) {
        this.userHashId = userHashId;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setUserProfileImage(String userProfileImage) {
        this.userProfileImage = userProfileImage;
    }
}
