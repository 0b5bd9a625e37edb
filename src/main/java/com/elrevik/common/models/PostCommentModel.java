/*
 * Holds one comment's id, text and posting time as Gson-mapped strings; postedAt stays text, so
 * callers parse it themselves, and an absent key leaves its field null.
 */
package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PostCommentModel implements Serializable {

  @SerializedName("commentId")
  String commentId;

  @SerializedName("content")
  String content;

  @SerializedName("postedAt")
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
