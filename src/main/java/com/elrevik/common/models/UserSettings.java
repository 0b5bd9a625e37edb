/*
 * Another settings holder, with a notification flag, an in-app login flag, a language and a
 * verification method. Both flags are primitive booleans, so they default to false when their keys
 * are missing.
 */
package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Only verifiedVia lacks a SerializedName annotation, so it may not bind through the same SerializedName
 * mapping as the other fields.
 */
public class UserSettings implements Serializable {
    @SerializedName("notificationEnabled")
    boolean notificationEnabled;

    /**
     * Private, unlike notificationEnabled and language, so it is reached only through
     * isLoggedInWithinApp and setLoggedInWithinApp.
     */
    @SerializedName("loggedInWithinApp")
    private boolean loggedInWithinApp;

    @SerializedName("language")
    Language language;

    VerifiedVia verifiedVia;

    public boolean isLoggedInWithinApp() {
        return loggedInWithinApp;
    }

    public void setLoggedInWithinApp(boolean loggedInWithinApp) {
        this.loggedInWithinApp = loggedInWithinApp;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public VerifiedVia getVerifiedVia() {
        return verifiedVia;
    }

    public void setVerifiedVia(VerifiedVia verifiedVia) {
        this.verifiedVia = verifiedVia;
    }
}
