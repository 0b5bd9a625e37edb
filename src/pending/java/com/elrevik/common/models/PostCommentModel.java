package com.elrevik.common.models;

import java.io.Serializable;

import t7.b_2;

/**
 * One comment as received, with postedAt kept as the raw string.
 */
public class PostCommentModel implements Serializable {

  @b_2("commentId")
  String commentId;

  @b_2("content")
  String content;

  @b_2("postedAt")
  String postedAt;

  public String getCommentId() {
    return commentId;
  }

  public String getContent() {
    return content;
  }

  public String getPostedAt() {
    return postedAt;
  }

  public void setCommentId(String commentId) {
    this.commentId = commentId;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setPostedAt(String postedAt) {
    this.postedAt = postedAt;
  }
}
