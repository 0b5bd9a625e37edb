/*
 * Adds one field to BaseModel, the post detail, read from the JSON key data.
 */
package com.elrevik.common.models.videodetail;

import com.elrevik.common.models.BaseModel;

import com.google.gson.annotations.SerializedName;

public class VideoDetailResponseModel extends BaseModel {
    @SerializedName("data")
    PostDetailModel postDetail;


    public PostDetailModel getPostDetail() {
        return postDetail;
    }

    public void setPostDetail(PostDetailModel postDetail) {
        this.postDetail = postDetail;
    }
}
