package com.elrevik.common.models.FeedDataModels;

import com.elrevik.common.models.BaseModel;

import java.util.ArrayList;

import t7.b_2;

/**
 * Response wrapper that holds a list of feed cards under data.
 */
public class FeedsResponse extends BaseModel {
    @b_2("data")
    ArrayList<FeedLiteModel> data;

    public ArrayList<FeedLiteModel> getData() {
        return data;
    }

    /**
     * The given ArrayList is stored directly without a copy. The data field is null until this
     * setter is called.
     */
    public void setData(ArrayList<FeedLiteModel> data) {
        this.data = data;
    }

}
