/*
 * Holds one reply to a comment: its own id, the id of the comment it answers, creation time, reply
 * text and the replier's nickname, through plain accessors. ContentCommentData keeps a list of
 * these.
 */
package com.elrevik.common.models.feed;

public class CommentReplyData {

    /**
     * Every number here is a boxed Long starting null, so unboxing an unset value throws
     * NullPointerException.
     */
    private Long commentId;
    private Long createdAt;
    private Long id;
    private String reply;
    private String userNickName;

    public Long getCommentId() {
        return commentId;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Long getId() {
        return id;
    }

    public String getReply() {
        return reply;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}
