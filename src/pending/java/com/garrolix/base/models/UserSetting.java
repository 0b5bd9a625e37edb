/*
 * Holds a user's language, notification setting and ads mode, and comes back inside
 * UpdateLanguageResponseModel.
 */
package com.garrolix.base.models;

import java.io.Serializable;

public class UserSetting implements Serializable {

    private Language language;
    /**
     * Kept as a String, not a boolean, so its value is whatever text is set or read.
     */
    private String  notificationEnabled;
    private int adsMode;

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public String getNotificationEnabled() {
        return notificationEnabled;
    }

    public void setNotificationEnabled(String notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public int getAdsMode() {
        return adsMode;
    }

    public void setAdsMode(int adsMode) {
        this.adsMode = adsMode;
    }
}
