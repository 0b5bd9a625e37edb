/*
 * Serializable bean for an image carousel entry: an image URL plus link data (click URL, event
 * name, string map), an optional MiniAppModel and a HomeDataActionType value. Setters store their
 * arguments as given and getters return them, with no checks or defaults, so every field is null
 * until set.
 */
package com.elrevik.common.models.carousels;

import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.HomeDataActionType;

import java.io.Serializable;
import java.util.Map;

public class ImageCarouselDTO implements Serializable {

    private String clickUrl, eventName, imageUrl;
    private Map<String, String> dataMap;
    private MiniAppModel miniAppModel;
    /**
     * Enum-typed action kind; it stays null when never set, so readers should check it before
     * switching on it, since a switch on a null enum throws.
     */
    private HomeDataActionType type;

    public String getClickUrl() {
        return clickUrl;
    }

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public String getEventName() {
        return eventName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public HomeDataActionType getType() {
        return type;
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

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public void setType(HomeDataActionType type) {
        this.type = type;
    }
}
