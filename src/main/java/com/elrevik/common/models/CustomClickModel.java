/*
 * Bundles what a click carries: a click URL, an app icon URL, an event name, a map of string
 * key-value data, a HomeDataActionType and a MiniAppModel. Every field starts null and is filled
 * only through its setter. The getters return the stored references, so a caller that changes the
 * returned map changes this model's map.
 */
package com.elrevik.common.models;

import com.elrevik.common.models.app_home.HomeDataActionType;

import java.io.Serializable;
import java.util.Map;

public class CustomClickModel implements Serializable {
    private String clickUrl;
    private String appIconUrl;
    private String eventName;

    /**
     * Declared as the Map interface, so Java serialization of this model succeeds only if the
     * concrete map and the MiniAppModel held here are Serializable.
     */
    private Map<String, String> dataMap;
    private HomeDataActionType type;
    private MiniAppModel miniAppModel;

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public String getEventName() {
        return eventName;
    }

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public HomeDataActionType getType() {
        return type;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public void setType(HomeDataActionType type) {
        this.type = type;
    }
}
