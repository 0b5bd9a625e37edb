/*
 * Plain holder for a video chat message, with caption, name, thumbnail URL and video URL all null
 * until set.
 */
package com.elrevik.common.models.chat.model;

public class VideoChatMessage {
    private String caption;
    private String name;
    private String thumbImageUrl;
    /**
     * Not annotated, so Gson's key is videoURL with uppercase URL, unlike thumbImageUrl.
     */
    private String videoURL;

    public String getCaption() {
        return caption;
    }

    public String getName() {
        return name;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }
}
