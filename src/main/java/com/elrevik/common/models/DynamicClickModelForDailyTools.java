package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A daily tools row on the home screen: a DynamicClickModel with the title and icon
 * the row shows.
 */
public class DynamicClickModelForDailyTools extends DynamicClickModel implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("iconImageUrl")
    private String iconImageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }
}
