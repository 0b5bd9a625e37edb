/*
 * Groups what a post detail view needs: the post itself as a VideoCommentSuperModel, its comments,
 * a list of related SandookPostDTO items and a list of like strings. The fields have no
 * SerializedName, so JSON keys must equal the field names, spelling included.
 */
package com.elrevik.common.models;

import com.elrevik.common.models.sandookModels.SandookPostDTO;

import java.io.Serializable;
import java.util.List;

public class WrapperPostDetail implements Serializable {
    private List<VideoCommentSuperModel> commentdata;
    private VideoCommentSuperModel postdata;
    /**
     * The misspelt name is the key Gson will match, so renaming it breaks parsing.
     */
    private List<SandookPostDTO> releventContents;
    /**
     * Plain strings; what each one holds is not fixed by this class.
     */
    private List<String> userLikeList;

    public List<VideoCommentSuperModel> getCommentdata() {
        return commentdata;
    }

    public VideoCommentSuperModel getPostdata() {
        return postdata;
    }

    public List<SandookPostDTO> getReleventContents() {
        return releventContents;
    }

    public List<String> getUserLikeList() {
        return userLikeList;
    }

    public void setCommentdata(List<VideoCommentSuperModel> commentdata) {
        this.commentdata = commentdata;
    }

    public void setPostdata(VideoCommentSuperModel postdata) {
        this.postdata = postdata;
    }

    public void setReleventContents(List<SandookPostDTO> releventContents) {
        this.releventContents = releventContents;
    }

    public void setUserLikeList(List<String> userLikeList) {
        this.userLikeList = userLikeList;
    }
}
