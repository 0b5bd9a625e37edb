/*
 * Carries the text, icon link and countdown length for a timer display as a plain bean; unlike its
 * neighbours it does not implement Serializable.
 */
package com.elrevik.common.models.app_home;

public class TimerAsyncResponseModel {
    private String appIconUrl;
    private String description;
    /**
     * Boxed, so it may be null; reading it into a long without a check throws
     * NullPointerException.
     */
    private Long millisToCountDown;
    private String title;

    public String getAppIconUrl() {
        return this.appIconUrl;
    }

    public String getDescription() {
        return this.description;
    }

    public Long getMillisToCountDown() {
        return this.millisToCountDown;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMillisToCountDown(Long millisToCountDown) {
        this.millisToCountDown = millisToCountDown;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
