package com.elrevik.common.models;

import annotations.FieldKey;

/**
 * The server's "data" object binds to a UserProfileModel.
 */
public class UserProfileResponseModel extends BaseModel {

    @FieldKey("data")
    UserProfileModel userProfile;

    public UserProfileModel getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfileModel userProfile) {
        this.userProfile = userProfile;
    }
}
