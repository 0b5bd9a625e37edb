/*
 * Wraps a favourites response whose data key parses into a list of OneAppModel entries, each read
 * through its own SerializedName keys.
 */
package com.elrevik.common.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class MyFavAppsResponse extends BaseModel {

    @SerializedName("data")
    ArrayList<OneAppModel> data;

    public ArrayList<OneAppModel> getData() {
        return data;
    }

    public void setData(ArrayList<OneAppModel> data) {
        this.data = data;
    }
}
