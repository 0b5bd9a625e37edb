package com.elrevik.common.models.referearn;

import com.elrevik.common.models.BaseModel;

import java.util.List;

import t7.b_2;

/**
 * Wraps a list bound to the "data" key; it stays null when the key is absent.
 */
public class ActiveUsersResponseModel extends BaseModel {

    @b_2("data")
    private List<ActiveUser> data;

    public List<ActiveUser> getData() {
        return data;
    }

    public void setData(List<ActiveUser> data) {
        this.data = data;
    }

}
