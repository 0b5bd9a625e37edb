package com.elrevik.common.models;

import com.elrevik.common.models.app_home.HomeDataActionType;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Map;

/**
 * A home card entry that opens something when tapped: the action type with its URL,
 * mini app, analytics event name and extra data, all handed to AppUtils.openHomeAction.
 */
public class DynamicClickModel implements Serializable {

    @SerializedName("miniAppModel")
    private MiniAppModel miniAppModel;

    @SerializedName("actionType")
    private HomeDataActionType actionType;

    @SerializedName("clickUrl")
    private String clickUrl;

    @SerializedName("eventName")
    private String eventName;

    @SerializedName("dataMap")
    private Map<String, String> dataMap;

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public HomeDataActionType getActionType() {
        return actionType;
    }

    public void setActionType(HomeDataActionType actionType) {
        this.actionType = actionType;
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

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }
}
