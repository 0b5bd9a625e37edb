/*
 * Wraps a response whose "data" key holds a list of WalletSettingModel entries; the field is
 * private and reached only through getData and setData.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WithdrawSettingsResponseModel extends BaseModel implements Serializable {
    @SerializedName("data")
    private ArrayList<WalletSettingModel> data;

    public ArrayList<WalletSettingModel> getData() {
        return data;
    }

    public void setData(ArrayList<WalletSettingModel> data) {
        this.data = data;
    }
}
