package com.elrevik.common.models.FeedDataModels;

import java.io.Serializable;

import t7.b_2;

/**
 * Channel content item in the feed. Here the id is a String, while ApplicationDTO uses a long.
 */
public class ChannelContentDTO implements Serializable {
    @b_2("id")
    private String id;

    /**
     * The media type is a numeric code stored as long. This class does not define which numbers
     * are valid.
     */
    @b_2("mediaType")
    private long mediaType;

    @b_2("mediaUrl")
    private String mediaUrl;

    @b_2("notificationMsg")
    private String notificationMsg;


    @b_2("sourceURL")
    private String sourceURL;

    @b_2("title")
    private String title;

    /**
     * Both videoId and videoUrl are present. The shown code does not require either one, so each
     * may be null.
     */
    @b_2("videoId")
    private String videoId;


    @b_2("videoUrl")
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
