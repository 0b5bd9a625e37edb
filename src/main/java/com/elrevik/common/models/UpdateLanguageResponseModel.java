/*
 * Response that adds the updated UserSetting, under the JSON key "data", to the fields of
 * BaseModel.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

public class UpdateLanguageResponseModel extends BaseModel {

    @SerializedName("data")
    UserSetting data;

    public UserSetting getData() {
        return data;
    }

    public void setData(UserSetting data) {
        this.data = data;
    }

}
