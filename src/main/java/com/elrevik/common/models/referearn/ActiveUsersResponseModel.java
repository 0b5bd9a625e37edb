/*
 * Wraps a response whose "data" key holds the list of ActiveUser records; the list stays null if
 * the key is absent.
 */
package com.elrevik.common.models.referearn;

import com.elrevik.common.models.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ActiveUsersResponseModel extends BaseModel {

    @SerializedName("data")
    private List<ActiveUser> data;

    public List<ActiveUser> getData() {
        return data;
    }

    public void setData(List<ActiveUser> data) {
        this.data = data;
    }

}
