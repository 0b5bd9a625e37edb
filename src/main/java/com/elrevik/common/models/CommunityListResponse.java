package com.elrevik.common.models;

import com.elrevik.common.models.chat.model.Community;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One page of communities, wrapped in a "data" list like CommunityCategoryResponse.
 */
public class CommunityListResponse {
    @SerializedName(value = "data")
    List<Community> data;

    public List<Community> getData() {
        return data;
    }

    public void setData(List<Community> data) {
        this.data = data;
    }
}
