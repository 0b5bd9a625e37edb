/*
 * Wraps a leaderboard reply as a list of ranked user entries under the JSON key data, on top of
 * whatever BaseModel supplies.
 */
package com.elrevik.common.models.leaderboard;

import com.elrevik.common.models.BaseModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class LeaderBoardResponseModel extends BaseModel {

    /**
     * The list stays null when the key is absent, so check it before iterating.
     */
    @SerializedName("data")
    private ArrayList<UserRankAmountModel> data;

    public ArrayList<UserRankAmountModel> getData() {
        return data;
    }

    public void setData(ArrayList<UserRankAmountModel> data) {
        this.data = data;
    }
}
