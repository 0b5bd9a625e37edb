/*
 * Reads a BaseModel response whose data key holds a list of WalletSettingModel entries.
 */
package com.elrevik.common.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class WithdrawSettingsResponseModel extends BaseModel{
    /**
     * Stays null when the response lacks "data", so check before iterating.
     */
    @SerializedName("data")
    private ArrayList<WalletSettingModel> data;

    public ArrayList<WalletSettingModel> getData() {
        return data;
    }

    public void setData(ArrayList<WalletSettingModel> data) {
        this.data = data;
    }
}
