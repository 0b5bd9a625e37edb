package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The signed-in user's profile as last fetched: names, picture, rank and the VIP plan page.
 */
public class UserLiteDto implements Serializable {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("profileImage")
    private String profileImage;

    @SerializedName("userRank")
    private String userRank;

    @SerializedName("vipMemberShipPlanUrl")
    private String vipMemberShipPlanUrl;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getUserRank() {
        return userRank;
    }

    public void setUserRank(String userRank) {
        this.userRank = userRank;
    }

    public String getVipMemberShipPlanUrl() {
        return vipMemberShipPlanUrl;
    }

    public void setVipMemberShipPlanUrl(String vipMemberShipPlanUrl) {
        this.vipMemberShipPlanUrl = vipMemberShipPlanUrl;
    }
}
