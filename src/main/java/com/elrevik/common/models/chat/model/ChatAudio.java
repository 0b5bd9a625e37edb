/*
 * Plain holder for an audio URL, a name, a user image URL and a total duration, all set together
 * by the single constructor and changeable through setters afterwards.
 */
package com.elrevik.common.models.chat.model;

public class ChatAudio {
    private String audioUrl, name,userImageUrl;
    /**
     * Primitive, so it can't be null; the constructor takes the strings in the order name,
     * audioUrl, userImageUrl, which differs from the field declaration order.
     */
    private long totalDuration;

    public ChatAudio(String name, String audioUrl, String userImageUrl, long totalDuration){
        this.name = name;
        this.audioUrl = audioUrl;
        this.userImageUrl = userImageUrl;
        this.totalDuration = totalDuration;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getName() {
        return name;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }
}
