/*
 * Extends BaseModel with a list of VideoCommentSuperModel read from the JSON key data. The getter
 * returns the stored list itself, so changes made through it alter this model.
 */
package com.elrevik.common.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class VideoCommentResponseModel extends BaseModel {
    @SerializedName("data")
    ArrayList<VideoCommentSuperModel> videoCommentSuperModels;

    public ArrayList<VideoCommentSuperModel> getVideoCommentSuperModels() {
        return videoCommentSuperModels;
    }

    public void setVideoCommentSuperModels(ArrayList<VideoCommentSuperModel> videoCommentSuperModels) {
        this.videoCommentSuperModels = videoCommentSuperModels;
    }
}
