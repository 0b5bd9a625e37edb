package com.elrevik.common.models;

import java.util.ArrayList;

import t7.b_2;

/**
 * Response whose data is a list of wallet settings. The list may be null if it was never set.
 */
public class WithdrawSettingsResponseModel extends BaseModel{
    @b_2("data")
    private ArrayList<WalletSettingModel> data;

    public ArrayList<WalletSettingModel> getData() {
        return data;
    }

    public void setData(ArrayList<WalletSettingModel> data) {
        this.data = data;
    }
}
