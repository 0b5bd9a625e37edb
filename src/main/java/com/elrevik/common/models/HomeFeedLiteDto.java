/*
 * Holds one light home-feed entry: the source application's id, name and icon, the feed title,
 * message and thumbnail, a creation time, and a click link with a flag saying whether the entry is
 * clickable. It is plain state with getters and setters and no logic.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class HomeFeedLiteDto implements Serializable {

    /**
     * Fixed so that serialized copies stay readable while the field set matches.
     */
    private static final long serialVersionUID = 365425810684091066L;
    /**
     * A primitive, so it reads 0 when never set.
     */
    private long applicationId;

    private String appIconURL;
    private String applicationName;
    private String feedTitle;
    private String feedMessage;
    private String thumbUrl;
    /**
     * Boxed Long, so it is null when absent; unboxing it directly would throw. Its time unit is
     * not fixed here.
     */
    private Long createdAt;
    private String clickUrl;
    boolean isClickable;

    public String getAppIconURL() {
        return appIconURL;
    }

    public long getApplicationId() {
        return applicationId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getFeedMessage() {
        return feedMessage;
    }

    public String getFeedTitle() {
        return feedTitle;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setAppIconURL(String appIconURL) {
        this.appIconURL = appIconURL;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setClickable(boolean isClickable) {
        this.isClickable = isClickable;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setFeedMessage(String feedMessage) {
        this.feedMessage = feedMessage;
    }

    public void setFeedTitle(String feedTitle) {
        this.feedTitle = feedTitle;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
