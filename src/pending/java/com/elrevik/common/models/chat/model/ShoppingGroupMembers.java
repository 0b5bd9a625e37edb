package com.elrevik.common.models.chat.model;

import java.io.Serializable;

import json.JsonName;

/**
 * Member summary for a shopping group. JsonName pins each wire key to the field name, so both must
 * be changed together.
 */
public class ShoppingGroupMembers implements Serializable {
    @JsonName("hashId")
    private String hashId;

    @JsonName("userName")
    private String userName;

    @JsonName("userProfileImage")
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
