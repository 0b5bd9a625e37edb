/*
 * BaseModel response carrying a single UserGroupData under the JSON key data.
 */
package com.elrevik.common.models.chat.model;

import com.elrevik.common.models.BaseModel;

import com.google.gson.annotations.SerializedName;

public class UserGroupResponse extends BaseModel {
    @SerializedName("data")
    private UserGroupData data;

    public UserGroupData getData() {
        return data;
    }

    public void setData(UserGroupData data) {
        this.data = data;
    }
}
