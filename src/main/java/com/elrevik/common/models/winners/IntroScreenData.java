package com.elrevik.common.models.winners;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One page of the intro slides: its footer text, picture or GIF and dot colour.
 */
public class IntroScreenData implements Serializable {

    @SerializedName("footer")
    private String footer;

    @SerializedName("mediaUrl")
    private String mediaUrl;

    @SerializedName("mediaType")
    private String mediaType;

    @SerializedName("bgColor")
    private String bgColor;

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
