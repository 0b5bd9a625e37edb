package com.elrevik.common.models.videodetail;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A gift or tip that can be sent to a post's author or in chat: its kind (GIFT, MCASH or
 * BONUS_WALLET), picture and the caption shown with it.
 */
public class SupportGift implements Serializable {

    @SerializedName("id")
    private long id;

    @SerializedName("giftType")
    private String giftType;

    @SerializedName("imageURL")
    private String imageURL;

    @SerializedName("caption")
    private String caption;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
