package com.elrevik.common.models.app_home;

import com.elrevik.common.models.MiniAppModel;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A game in the home screen's trending games card.
 */
public class TrendingGame implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("iconImageUrl")
    private String iconImageUrl;

    @SerializedName("userPlayed")
    private Long userPlayed;

    @SerializedName("eventName")
    private String eventName;

    @SerializedName("miniAppModel")
    private MiniAppModel miniAppModel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public Long getUserPlayed() {
        return userPlayed;
    }

    public void setUserPlayed(Long userPlayed) {
        this.userPlayed = userPlayed;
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
