/*
 * Serializable model for one bottom tab on the home screen: active and inactive icon URLs, name,
 * event name, tab enum, default flag and optional mini app.
 */
package com.elrevik.common.models.app_home;


import com.google.gson.annotations.SerializedName;
import com.elrevik.common.models.MiniAppModel;

import java.io.Serializable;


public class HomeBottomTab implements Serializable {
    private String activeImageURL;
    /**
     * A field cannot be named default because it is a Java keyword, so Gson maps the JSON key
     * "default" onto isDefault here.
     */
    @SerializedName("default")
    private boolean isDefault;
    private String eventName;
    /**
     * Gson reads this value from the tab's JSON key homeTabEnum, since the field has no name
     * annotation.
     */
    private HomeTabEnum homeTabEnum;
    private String inactiveImageURL;
    private MiniAppModel miniAppModel;
    private String name;

    public String getActiveImageURL() {
        return activeImageURL;
    }

    /**
     * Returns a primitive, so a tab whose JSON has no default key reads as false.
     */
    public boolean getDefault() {
        return isDefault;
    }

    public String getEventName() {
        return eventName;
    }

    public HomeTabEnum getHomeTabEnum() {
        return homeTabEnum;
    }

    public String getInactiveImageURL() {
        return inactiveImageURL;
    }

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public String getName() {
        return name;
    }

    public void setActiveImageURL(String activeImageURL) {
        this.activeImageURL = activeImageURL;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setHomeTabEnum(HomeTabEnum homeTabEnum) {
        this.homeTabEnum = homeTabEnum;
    }

    public void setInactiveImageURL(String inactiveImageURL) {
        this.inactiveImageURL = inactiveImageURL;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public void setName(String name) {
        this.name = name;
    }
}
