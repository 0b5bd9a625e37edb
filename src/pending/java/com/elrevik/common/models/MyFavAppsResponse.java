package com.elrevik.common.models;

import java.util.ArrayList;

import t7.b_2;

/**
 * Response wrapper whose "data" key holds the favourite apps as a list of OneAppModel.
 */
public class MyFavAppsResponse extends BaseModel {

    @b_2("data")
    ArrayList<OneAppModel> data;

    public ArrayList<OneAppModel> getData() {
        return data;
    }

    public void setData(ArrayList<OneAppModel> data) {
        this.data = data;
    }
}
