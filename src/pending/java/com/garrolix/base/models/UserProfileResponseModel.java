/*
 * Wraps a response whose "data" object is a UserProfileModel; the field is named userProfile, so
 * the JSON key and the getter name differ.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfileResponseModel extends BaseModel implements Serializable {

    @SerializedName("data")
    UserProfileModel userProfile;

    public UserProfileModel getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfileModel userProfile) {
        this.userProfile = userProfile;
    }
}
