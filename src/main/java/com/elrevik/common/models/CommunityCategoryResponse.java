/*
 * Wraps the "data" list of CommunityCategory items from a Gson reply. Unlike the BaseModel replies
 * it has no status or message and is not Serializable, and it leaves data null when the key is
 * absent.
 */
package com.elrevik.common.models;

import com.elrevik.common.models.chat.model.CommunityCategory;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CommunityCategoryResponse {
    @SerializedName(value = "data")
    List<CommunityCategory> data;

    public List<CommunityCategory> getData() {
        return data;
    }

    public void setData(List<CommunityCategory> data) {
        this.data = data;
    }
}
