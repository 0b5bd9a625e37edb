/*
 * Wraps a response whose data key parses into a list of MiniAppCategoryWrapModel; getData returns
 * that list itself, or null when the key is absent.
 */
package com.elrevik.common.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class DaldeNixResponse extends BaseModel {

    @SerializedName("data")
    ArrayList<MiniAppCategoryWrapModel> data;

    public ArrayList<MiniAppCategoryWrapModel> getData() {
        return data;
    }

    public void setData(ArrayList<MiniAppCategoryWrapModel> data) {
        this.data = data;
    }
}
