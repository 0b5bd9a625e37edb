/*
 * Carries the content block of one feed item as Gson reads it from the "channelContentDTO" key of
 * FeedDataModel. It holds text for a title and a notification message, a source link, and separate
 * media and video fields, with nothing to check that they agree.
 */
package com.elrevik.common.models.FeedDataModels;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ChannelContentDTO implements Serializable {
    /**
     * A String here, unlike the numeric id in ApplicationDTO, so the two ids cannot be compared
     * directly.
     */
    @SerializedName("id")
    private String id;

    /**
     * The meaning of each number is not defined in this class; an absent key leaves the primitive
     * at 0.
     */
    @SerializedName("mediaType")
    private long mediaType;

    @SerializedName("mediaUrl")
    private String mediaUrl;

    @SerializedName("notificationMsg")
    private String notificationMsg;


    @SerializedName("sourceURL")
    private String sourceURL;

    @SerializedName("title")
    private String title;

    /**
     * Kept apart from videoUrl below; either, both or neither may be filled, since the class
     * checks nothing.
     */
    @SerializedName("videoId")
    private String videoId;


    @SerializedName("videoUrl")
    private String videoUrl;

    public String getId() {
        return id;
    }

    public long getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getNotificationMsg() {
        return notificationMsg;
    }

    public String getSourceURL() {
        return sourceURL;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaType(long mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setNotificationMsg(String notificationMsg) {
        this.notificationMsg = notificationMsg;
    }

    public void setSourceURL(String sourceURL) {
        this.sourceURL = sourceURL;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
