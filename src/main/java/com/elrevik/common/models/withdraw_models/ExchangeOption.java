package com.elrevik.common.models.withdraw_models;

import com.elrevik.common.models.app_home.HomeDataActionType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The SerializedName annotations give each field its serialized key. Renaming a field keeps its key, but
 * changing an annotation value breaks the mapping.
 */
public class ExchangeOption implements Serializable {
    @SerializedName("action")
    HomeDataActionType action;

    /**
     * May be null when no mini app applies.
     */
    @SerializedName("miniAppId")
    Long miniAppId;

    @SerializedName("title")
    String title;

    @SerializedName("url")
    String url;

    public HomeDataActionType getAction() {
        return action;
    }

    public Long getMiniAppId() {
        return miniAppId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAction(HomeDataActionType action) {
        this.action = action;
    }

    public void setMiniAppId(Long miniAppId) {
        this.miniAppId = miniAppId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
