/*
 * Holds a compact view of another user: names, profile image URL, follower and admirer counts,
 * follow and pairing flags, a chat user id and a ChatConnectionStatus. Each field maps to a JSON
 * key equal to its name through @SerializedName and has a plain getter and setter, so the class
 * only stores what it is given.
 */
package com.garrolix.base.models;

import com.garrolix.base.models.videodetail.ChatConnectionStatus;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserLiteModel implements Serializable {

    /**
     * A fixed stream id lets Java serialization read stored instances after compatible field
     * changes, instead of failing on a recomputed id.
     */
    private static final long serialVersionUID = -565951615157380930L;

    @SerializedName("lastName")
    private String lastName;

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @SerializedName("userName")
    String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @SerializedName("profileImageUrl")
    private String profileImageUrl;

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    /**
     * Boxed Integer counts stay null when the key is missing, so callers must check before
     * unboxing.
     */
    @SerializedName("userFollowerCount")
    Integer userFollowerCount;

    public Integer getUserFollowerCount() {
        return userFollowerCount;
    }

    public void setUserFollowerCount(Integer userFollowerCount) {
        this.userFollowerCount = userFollowerCount;
    }

    @SerializedName("userAdmirerCount")
    Integer userAdmirerCount;

    public Integer getUserAdmirerCount() {
        return userAdmirerCount;
    }

    public void setUserAdmirerCount(Integer userAdmirerCount) {
        this.userAdmirerCount = userAdmirerCount;
    }

    /**
     * Boolean, not boolean, so an absent key leaves it null; its accessors are named getFollowing
     * and setFollowing.
     */
    @SerializedName("isFollowing")
    Boolean isFollowing;

    public Boolean getFollowing() {
        return isFollowing;
    }

    public void setFollowing(Boolean following) {
        isFollowing = following;
    }

    @SerializedName(value = "xmppUserId")
    private String xmppUserId;

    public String getXmppUserId() {
        return xmppUserId;
    }

    public void setXmppUserId(String xmppUserId) {
        this.xmppUserId = xmppUserId;
    }

    /**
     * Primitive boolean, unlike isFollowing, so a missing key reads as false.
     */
    @SerializedName("isPaired")
    boolean isPaired;

    public boolean isPaired() {
        return isPaired;
    }

    public void setPaired(boolean paired) {
        isPaired = paired;
    }

    /**
     * The type comes from the videodetail package and is filled from the "chatConnectionStatus"
     * key.
     */
    @SerializedName("chatConnectionStatus")
    private ChatConnectionStatus chatConnectionStatus;

    public ChatConnectionStatus getChatConnectionStatus() {
        return chatConnectionStatus;
    }

    public void setChatConnectionStatus(ChatConnectionStatus chatConnectionStatus) {
        this.chatConnectionStatus = chatConnectionStatus;
    }
}
