package com.elrevik.common.models;

import annotations.FieldKey;

/**
 * Response whose "data" object binds to a UserSetting on top of the BaseModel fields.
 */
public class UpdateLanguageResponseModel extends BaseModel {

    @FieldKey("data")
    UserSetting data;

    public UserSetting getData() {
        return data;
    }

    public void setData(UserSetting data) {
        this.data = data;
    }

}
