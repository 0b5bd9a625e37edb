/*
 * Serializable audio payload holding a name, an audio URL and a user image URL, all set in one
 * constructor call. Because it extends ChatMedia, it also carries ChatMedia's audio and video
 * slots, which the constructor leaves null.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public final class ChatAudioResponse extends ChatMedia implements Serializable {

    private String audioUrl;
    private String name , userImageUrl;

    /**
     * Arguments come name first, then audioUrl, which differs from the field order.
     */
    public ChatAudioResponse(String name, String audioUrl, String userImageUrl){
        super();
        this.name = name;
        this.audioUrl = audioUrl;
        this.userImageUrl = userImageUrl;
    }

    public final void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getAudioUrl() {
        return this.audioUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUserImageUrl() {
        return userImageUrl;
    }

    public final void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }
}
