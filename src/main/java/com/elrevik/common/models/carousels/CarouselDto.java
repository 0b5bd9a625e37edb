/*
 * Mutable serializable bean for one carousel item. It holds an application's id, name, icon URL
 * and package name, display text (background colour, text, description) and link fields (click
 * URL, event name, class name, and string key-value data). It has no logic: each setter stores its
 * argument and each getter returns it as stored, so a caller fills it field by field. A list of
 * these is wrapped by CarouselReponse.
 */
package com.elrevik.common.models.carousels;

import java.io.Serializable;
import java.util.Map;

public class CarouselDto implements Serializable {

    private String appIconUrl;
    /**
     * Boxed, so it stays null until set, where a primitive would default to zero.
     */
    private Long appId;
    private String applicationName;
    private String bgColor;
    private String className;
    private String clickUrl, eventName, packageName;
    /**
     * setDataMap keeps the caller's map reference without copying, so later changes to that map
     * show through getDataMap.
     */
    private Map<String, String> dataMap;
    private String description;
    private String text;

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public Long getAppId() {
        return appId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getClassName() {
        return className;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public String getDescription() {
        return description;
    }

    public String getEventName() {
        return eventName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getText() {
        return text;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setText(String text) {
        this.text = text;
    }
}
