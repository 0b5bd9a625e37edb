package com.elrevik.common.models;

import java.util.ArrayList;

import t7.b_2;

/**
 * Response wrapper whose "data" key holds a list of MiniAppCategoryWrapModel groups; the list is
 * null when the key is absent.
 */
public class DaldeNixResponse extends BaseModel {

    @b_2("data")
    ArrayList<MiniAppCategoryWrapModel> data;

    public ArrayList<MiniAppCategoryWrapModel> getData() {
        return data;
    }

    public void setData(ArrayList<MiniAppCategoryWrapModel> data) {
        this.data = data;
    }
}
