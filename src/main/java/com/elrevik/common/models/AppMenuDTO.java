/*
 * Describes one app menu entry: its title, icon, click target and event name, an action type and
 * an animation type, an optional badge-count URL, a mini-app model and a map of extra string data.
 * The fields carry no @SerializedName, so any JSON mapping uses the Java field names directly.
 * Every field is a reference type and starts null, and the setters store values with no checks.
 */
package com.elrevik.common.models;

import com.elrevik.common.enums.AnimationType;
import com.elrevik.common.models.app_home.HomeDataActionType;

import java.util.Map;

public class AppMenuDTO {

    private HomeDataActionType actionType;
    private AnimationType animationType;
    /**
     * Only the URL string is kept here, and nothing in this class fetches a badge count.
     */
    private String badgeCountApiUrl;
    private String clickUrl;
    /**
     * The map given to setDataMap is stored and returned by reference, not copied, so an edit made
     * through any holder shows up for every other holder.
     */
    private Map<String, String> dataMap;
    private String eventName;
    private String iconUrl;
    private MiniAppModel miniAppModel;
    private String title;

    public HomeDataActionType getActionType() {
        return actionType;
    }

    public AnimationType getAnimationType() {
        return animationType;
    }

    public String getBadgeCountApiUrl() {
        return badgeCountApiUrl;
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

    public String getIconUrl() {
        return iconUrl;
    }

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public String getTitle() {
        return title;
    }

    public void setActionType(HomeDataActionType actionType) {
        this.actionType = actionType;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    public void setBadgeCountApiUrl(String badgeCountApiUrl) {
        this.badgeCountApiUrl = badgeCountApiUrl;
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

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
