/*
 * Gson model pairing one category with the list of MiniAppModel entries under "applications"; the
 * category is read from the JSON key "category" into categoryModel.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MiniAppCategoryWrapModel implements Serializable {

    @SerializedName("applications")
    ArrayList<MiniAppModel> applications;

    public OneAppCategoryModel getCategoryModel() {
        return categoryModel;
    }

    public void setCategoryModel(OneAppCategoryModel categoryModel) {
        this.categoryModel = categoryModel;
    }

    /**
     * The annotation, not the field name, sets the JSON key, so renaming this field in Java keeps
     * the binding.
     */
    @SerializedName("category")
    private OneAppCategoryModel categoryModel;

    public ArrayList<MiniAppModel> getApplications() {
        return applications;
    }

    public void setApplications(ArrayList<MiniAppModel> applications) {
        this.applications = applications;
    }
}
