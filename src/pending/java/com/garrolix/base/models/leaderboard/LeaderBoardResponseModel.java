/*
 * Response wrapper whose JSON key "data" maps, through Gson's SerializedName, to a list of
 * UserRankAmountModel entries; other fields come from BaseModel.
 */
package com.garrolix.base.models.leaderboard;

import com.garrolix.base.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LeaderBoardResponseModel extends BaseModel implements Serializable {

    @SerializedName("data")
    private ArrayList<UserRankAmountModel> data;

    public ArrayList<UserRankAmountModel> getData() {
        return data;
    }

    public void setData(ArrayList<UserRankAmountModel> data) {
        this.data = data;
    }
}
