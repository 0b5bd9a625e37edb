package com.elrevik.common.models.chat.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A user shown in a group's user list.
 */
public class UserLiteDTO implements Serializable {

    @SerializedName("userName")
    private String userName;

    @SerializedName("userProfileImage")
    private String userProfileImage;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserProfileImage() {
        return userProfileImage;
    }

    public void setUserProfileImage(String userProfileImage) {
        this.userProfileImage = userProfileImage;
    }

    /** The user's chat (XMPP) id, used to open their profile. */
    private String hashId;

    public String getHashId() {
        return hashId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }
}
