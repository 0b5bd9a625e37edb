/*
 * Holds an image chat message: a name, a caption and a MediaResponse for the image.
 */
package com.elrevik.common.models.chat.model;

import com.elrevik.common.models.winners.MediaResponse;

/**
 * Unlike most models in this package it does not implement Serializable, so Java serialization of
 * an instance fails with NotSerializableException.
 */
public class ImageChatMessage {

    private String name;
    private String caption;
    private MediaResponse mediaResponse;

    public String getCaption() {
        return caption;
    }

    public MediaResponse getMediaResponse() {
        return mediaResponse;
    }

    public String getName() {
        return name;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setMediaResponse(MediaResponse mediaResponse) {
        this.mediaResponse = mediaResponse;
    }

    public void setName(String name) {
        this.name = name;
    }
}
