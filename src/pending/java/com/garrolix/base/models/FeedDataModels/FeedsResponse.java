/*
 * Wraps a list of FeedLiteModel entries under the JSON key data on top of BaseModel, and getData()
 * returns null until the list is assigned.
 */
package com.garrolix.base.models.FeedDataModels;

import com.garrolix.base.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedsResponse extends BaseModel implements Serializable {
    @SerializedName("data")
    ArrayList<FeedLiteModel>data;

    public ArrayList<FeedLiteModel> getData() {
        return data;
    }

    public void setData(ArrayList<FeedLiteModel> data) {
        this.data = data;
    }
}
