/*
 * Holds one comment on a content item with its author details and the replies under it as
 * CommentReplyData; ContentData keeps a list of these. Every field is read and written through
 * plain accessors with no checks and no link between them.
 */
package com.elrevik.common.models.feed;

import java.util.ArrayList;
import java.util.List;

public class ContentCommentData {

    private String comment;
    private Long createdAt;
    private Long id;
    /**
     * Set independently of replies, so it can differ from replies.size(); for example a count of 5
     * with 2 loaded replies is allowed, and nothing here keeps the two in step.
     */
    private Long replyCount;
    private String userHashId;
    private String userNickName;
    private String userProfileImage;
    /**
     * Starts as an empty list so getReplies is non-null on a fresh instance, but setReplies can
     * replace it with null or with the caller's own list.
     */
    private List<CommentReplyData> replies = new ArrayList<>();

    public String getComment() {
        return comment;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Long getId() {
        return id;
    }

    public List<CommentReplyData> getReplies() {
        return replies;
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

    public void setReplies(List<CommentReplyData> replies) {
        this.replies = replies;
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
