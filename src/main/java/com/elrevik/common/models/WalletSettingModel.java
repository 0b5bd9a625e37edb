package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One wallet's withdrawal setting in a WithdrawSettingsResponseModel: its withdrawal type (2 is
 * the bank) and whether it is on, as WithdrawCallback reads them.
 */
public class WalletSettingModel implements Serializable {

    @SerializedName("withDrawalType")
    int withDrawalType;

    @SerializedName("active")
    boolean active;

    public int getWithDrawalType() {
        return withDrawalType;
    }

    public boolean isActive() {
        return active;
    }
}
