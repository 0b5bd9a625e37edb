/*
 * Pairs a user profile with a relationship status, read from the JSON keys userProfile and
 * userRelationShipStatus.
 */
package com.elrevik.common.models.videodetail;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserData implements Serializable {
    @SerializedName("userProfile")
    UserProfile userProfile;
    /**
     * Gson reads this enum by constant name; a value that names no constant gives null, as does a
     * missing key.
     */
    @SerializedName("userRelationShipStatus")
    UserRelationhipStatus userRelationhipStatus;

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public UserRelationhipStatus getUserRelationhipStatus() {
        return userRelationhipStatus;
    }

    public void setUserRelationhipStatus(UserRelationhipStatus userRelationhipStatus) {
        this.userRelationhipStatus = userRelationhipStatus;
    }
}
