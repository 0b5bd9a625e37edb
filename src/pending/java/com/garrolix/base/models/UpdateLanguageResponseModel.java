/*
 * Wraps a response whose "data" object is a UserSetting, so the language, notification setting and
 * ads mode come back together.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateLanguageResponseModel extends BaseModel implements Serializable {
    @SerializedName("data")
    UserSetting data;

    public UserSetting getData() {
        return data;
    }

    public void setData(UserSetting data) {
        this.data = data;
    }
}
