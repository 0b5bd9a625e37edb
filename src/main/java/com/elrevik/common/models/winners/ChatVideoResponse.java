package com.elrevik.common.models.winners;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A video sent in chat as uploaded: its URL, thumbnail, file name and caption. It is sent
 * as the chat message's JSON.
 */
public class ChatVideoResponse implements Serializable {

    @SerializedName("mediaUrl")
    private String mediaUrl;

    @SerializedName("thumbUrl")
    private String thumbUrl;

    @SerializedName("name")
    private String name;

    /** The file name of a document sent in chat. */
    @SerializedName("docName")
    private String docName;

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    @SerializedName("caption")
    private String caption;

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
