package com.elrevik.common.models.chat.model;

import com.elrevik.common.models.BaseModel;

import json.JsonName;

/**
 * Envelope carrying a single group. data is null when absent.
 */
public class UserGroupResponse extends BaseModel {
    @JsonName("data")
    private UserGroupData data;

    public UserGroupData getData() {
        return data;
    }

    public void setData(UserGroupData data) {
        this.data = data;
    }
}
