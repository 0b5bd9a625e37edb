/*
 * Wraps a response whose "data" key holds a list of OneAppModel entries; the getter hands back the
 * held list itself, not a copy.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MyFavAppsResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    ArrayList<OneAppModel> data;

    public ArrayList<OneAppModel> getData() {
        return data;
    }

    public void setData(ArrayList<OneAppModel> data) {
        this.data = data;
    }
}
