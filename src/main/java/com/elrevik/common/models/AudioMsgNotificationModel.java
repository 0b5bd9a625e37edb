package com.elrevik.common.models;

import com.elrevik.common.models.app_home.HomeDataActionType;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Map;

/**
 * An audio message notification: what the audio screen shows and plays, and the home
 * action its check-now button runs.
 */
public class AudioMsgNotificationModel implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("audioUrl")
    private String audioUrl;

    @SerializedName("notificationActionType")
    private HomeDataActionType notificationActionType;

    @SerializedName("clickUrl")
    private String clickUrl;

    @SerializedName("eventName")
    private String eventName;

    @SerializedName("datamap")
    private Map<String, String> datamap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public HomeDataActionType getNotificationActionType() {
        return notificationActionType;
    }

    public void setNotificationActionType(HomeDataActionType notificationActionType) {
        this.notificationActionType = notificationActionType;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Map<String, String> getDatamap() {
        return datamap;
    }

    public void setDatamap(Map<String, String> datamap) {
        this.datamap = datamap;
    }

    /** Mini app the audio message belongs to; when set, the audio screen loads its details first (DelegateTask kind 7). */
    @SerializedName("miniAppId")
    private Long miniAppId;

    public Long getMiniAppId() {
        return miniAppId;
    }

    public void setMiniAppId(Long miniAppId) {
        this.miniAppId = miniAppId;
    }
}
