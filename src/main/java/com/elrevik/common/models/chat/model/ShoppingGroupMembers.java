package com.elrevik.common.models.chat.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Member summary for a shopping group. SerializedName pins each wire key to the field name, so both must
 * be changed together.
 */
public class ShoppingGroupMembers implements Serializable {
    @SerializedName("hashId")
    private String hashId;

    @SerializedName("userName")
    private String userName;

    @SerializedName("userProfileImage")
    private String userProfileImage;


    public String getHashId() {
        return hashId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserProfileImage() {
        return userProfileImage;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserProfileImage(String userProfileImage) {
        this.userProfileImage = userProfileImage;
    }
}
