package com.elrevik.common.models.app_home;

import com.elrevik.common.models.MiniAppModel;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A product that can be won, shown in the home screen's win-from-mall card.
 */
public class WinProductFromMallDTO implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("eventName")
    private String eventName;

    @SerializedName("miniAppModel")
    private MiniAppModel miniAppModel;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }
}
