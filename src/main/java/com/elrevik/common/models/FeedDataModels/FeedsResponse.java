/*
 * Gson fills data from the JSON array under "data" and builds it as an ArrayList of FeedLiteModel.
 * The field stays null when the key is absent.
 */
package com.elrevik.common.models.FeedDataModels;

import com.elrevik.common.models.BaseModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class FeedsResponse extends BaseModel {
    @SerializedName("data")
    ArrayList<FeedLiteModel> data;

    public ArrayList<FeedLiteModel> getData() {
        return data;
    }

    public void setData(ArrayList<FeedLiteModel> data) {
        this.data = data;
    }

}
