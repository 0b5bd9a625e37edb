/*
 * Gson-mapped wrapper that pairs one comment with its user under the JSON keys user and comment.
 */
package com.elrevik.common.models.videodetail;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CommentSuperModel implements Serializable {

    /**
     * Package-private fields, so classes in this package can read them directly as well as through
     * the getters.
     */
    @SerializedName("user")
    CommentUserModel userModel;

    @SerializedName("comment")
    CommentModel commentModel;



    public CommentModel getCommentModel() {
        return commentModel;
    }

    public CommentUserModel getUserModel() {
        return userModel;
    }

    public void setCommentModel(CommentModel commentModel) {
        this.commentModel = commentModel;
    }

    public void setUserModel(CommentUserModel userModel) {
        this.userModel = userModel;
    }
}
