/*
 * Holds a response whose "data" JSON key carries a list of MiniAppCategoryWrapModel items, next to
 * whatever BaseModel adds.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DaldeNixResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    ArrayList<MiniAppCategoryWrapModel> data;

    public ArrayList<MiniAppCategoryWrapModel> getData() {
        return data;
    }

    public void setData(ArrayList<MiniAppCategoryWrapModel> data) {
        this.data = data;
    }
}
