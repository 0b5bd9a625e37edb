/*
 * Serializable feed entry for the home screen. It holds the source app's id, name and icon, a
 * thumbnail URL and a click URL, a creation time, a title, a message and a clickable flag. It has
 * no Gson annotations, so any JSON binding uses the field names as keys.
 */
package com.garrolix.base.models;

import java.io.Serializable;

public class HomeFeedLiteDto implements Serializable {

    private static final long serialVersionUID = 365425810684091066L;

    private long applicationId;
    private String applicationName;
    private String appIconURL;
    private String thumbUrl;
    private String clickUrl;
    /**
     * Boxed Long, so unlike applicationId, which reads 0 when unset, this can be null and must be
     * checked before unboxing.
     */
    private Long createdAt;
    private String feedTitle;
    private String feedMessage;
    /**
     * Package-private, unlike the other fields, so classes in this package can read it directly as
     * well as through isClickable.
     */
    boolean isClickable;


    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }


    public long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getAppIconURL() {
        return appIconURL;
    }

    public void setAppIconURL(String appIconURL) {
        this.appIconURL = appIconURL;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public String getFeedTitle() {
        return feedTitle;
    }

    public void setFeedTitle(String feedTitle) {
        this.feedTitle = feedTitle;
    }

    public String getFeedMessage() {
        return feedMessage;
    }

    public void setFeedMessage(String feedMessage) {
        this.feedMessage = feedMessage;
    }
}
