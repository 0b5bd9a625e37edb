/*
 * Bundles one app category with its applications, a wallet-income summary and today's total time
 * spent, as Gson maps them from JSON. It is plain state with accessors and no logic.
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class MiniAppCategoryWrapModel implements Serializable {

    /**
     * The JSON key "category" differs from the field name, so renaming the field is safe but
     * changing the key is not.
     */
    @SerializedName(value = "category")
    private OneAppCategoryModel categoryModel;

    @SerializedName(value = "applications")
    ArrayList<MiniAppModel> applications;

    @SerializedName(value = "userWalletIncomeDTO")
    private UserWalletIncomeModel userWalletIncomeDTO;

    /**
     * Public as well as exposed through accessors, so it can be written directly and bypass
     * setTodayTotaltimeSpent. It reads 0 when absent, and its unit is not fixed here.
     */
    @SerializedName(value = "todayTotaltimeSpent")
    public long todayTotaltimeSpent;

    public ArrayList<MiniAppModel> getApplications() {
        return applications;
    }

    public OneAppCategoryModel getCategoryModel() {
        return categoryModel;
    }

    public long getTodayTotaltimeSpent() {
        return todayTotaltimeSpent;
    }

    public UserWalletIncomeModel getUserWalletIncomeDTO() {
        return userWalletIncomeDTO;
    }

    public void setApplications(ArrayList<MiniAppModel> applications) {
        this.applications = applications;
    }

    public void setCategoryModel(OneAppCategoryModel categoryModel) {
        this.categoryModel = categoryModel;
    }

    public void setTodayTotaltimeSpent(long todayTotaltimeSpent) {
        this.todayTotaltimeSpent = todayTotaltimeSpent;
    }

    public void setUserWalletIncomeDTO(UserWalletIncomeModel userWalletIncomeDTO) {
        this.userWalletIncomeDTO = userWalletIncomeDTO;
    }
}
