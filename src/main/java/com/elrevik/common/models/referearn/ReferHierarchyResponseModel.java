/*
 * Binds the "data" key to a list of HierarchyUserModel entries; the setter keeps the given
 * ArrayList itself, and the field stays null if the key is absent.
 */
package com.elrevik.common.models.referearn;

import com.elrevik.common.models.BaseModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ReferHierarchyResponseModel extends BaseModel {

    @SerializedName("data")
    private ArrayList<HierarchyUserModel> data;

    public ArrayList<HierarchyUserModel> getData() {
        return data;
    }

    public void setData(ArrayList<HierarchyUserModel> data) {
        this.data = data;
    }
}
