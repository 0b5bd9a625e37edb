package com.elrevik.common.models.withdraw_models;

import com.elrevik.common.models.app_home.HomeDataActionType;

import java.io.Serializable;

import t7.b_2;

/**
 * The b_2 annotations give each field its serialized key. Renaming a field keeps its key, but
 * changing an annotation value breaks the mapping.
 */
public class ExchangeOption implements Serializable {
    @b_2("action")
    HomeDataActionType action;

    /**
     * May be null when no mini app applies.
     */
    @b_2("miniAppId")
    Long miniAppId;

    @b_2("title")
    String title;

    @b_2("url")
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
