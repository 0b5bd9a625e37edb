/*
 * Serializable, mutable description of one home drawer entry: an image by resource id or URL, a
 * title, links, flags, an optional mini app, a view type, an action type and extra string data.
 */
package com.elrevik.common.models.app_home;

import com.elrevik.common.models.HomeDrawerViewType;
import com.elrevik.common.models.MiniAppModel;

import java.io.Serializable;
import java.util.Map;

public class DrawerModel implements Serializable {
    /**
     * A primitive int, so an entry built without setImageId holds 0 here rather than null.
     */
    private int imageId;
    /**
     * Five independent String fields, all null until their setters are called.
     */
    private String imageUrl, clickUrl, title, eventName, apiUrl;
    /**
     * All three flags default to false until their setters are called.
     */
    private boolean isNew, isLoginRequired, toggleEnabled;
    private MiniAppModel miniAppModel;
    private HomeDrawerViewType viewType;
    private HomeDataActionType actionType;
    /**
     * Free-form string pairs; the getter returns this same map instance, so edits through it
     * change the entry.
     */
    private Map<String, String> dataMap;

    public HomeDataActionType getActionType() {
        return actionType;
    }

    public String getApiUrl() {
        return apiUrl;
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

    public int getImageId() {
        return imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public String getTitle() {
        return title;
    }

    public HomeDrawerViewType getViewType() {
        return viewType;
    }

    /**
     * The getter and setter names drop the "is" prefix from the field name, so bean-style tools
     * see a property named loginRequired.
     */
    public boolean isLoginRequired() {
        return isLoginRequired;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isToggleEnabled() {
        return toggleEnabled;
    }

    public void setActionType(HomeDataActionType actionType) {
        this.actionType = actionType;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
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

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Writes the field isLoginRequired even though the parameter is named loginRequired.
     */
    public void setLoginRequired(boolean loginRequired) {
        isLoginRequired = loginRequired;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    /**
     * The parameter is named aNew because new is a Java keyword; the method writes the isNew flag.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToggleEnabled(boolean toggleEnabled) {
        this.toggleEnabled = toggleEnabled;
    }

    public void setViewType(HomeDrawerViewType viewType) {
        this.viewType = viewType;
    }
}
