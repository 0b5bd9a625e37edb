/*
 * Response that adds the user's profile, under the JSON key "data", to the fields of BaseModel.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

public class UserProfileResponseModel extends BaseModel {

    @SerializedName("data")
    UserProfileModel userProfile;

    public UserProfileModel getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfileModel userProfile) {
        this.userProfile = userProfile;
    }
}
