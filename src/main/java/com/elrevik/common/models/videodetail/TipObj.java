package com.elrevik.common.models.videodetail;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A supporter of a post: the user and the gift the user sent.
 */
public class TipObj implements Serializable {

    @SerializedName("userName")
    private String userName;

    @SerializedName("userImage")
    private String userImage;

    @SerializedName("userHashId")
    private String userHashId;

    @SerializedName("tipDto")
    private SupportGift tipDto;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserHashId() {
        return userHashId;
    }

    public void setUserHashId(String userHashId) {
        this.userHashId = userHashId;
    }

    public SupportGift getTipDto() {
        return tipDto;
    }

    public void setTipDto(SupportGift tipDto) {
        this.tipDto = tipDto;
    }
}
