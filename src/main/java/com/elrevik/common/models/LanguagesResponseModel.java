package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The languages the app can be used in.
 */
public class LanguagesResponseModel implements Serializable {

    @SerializedName("httpStatus")
    private int httpStatus;

    @SerializedName("data")
    private ArrayList<Language> data;

    public int getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public ArrayList<Language> getData() {
        return data;
    }

    public void setData(ArrayList<Language> data) {
        this.data = data;
    }
}
