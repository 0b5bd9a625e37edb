/*
 * Container with one slot for a ChatAudio and one for a ChatVideoResponse; the accessors are
 * final, so subclasses such as ChatAudioResponse inherit them unchanged.
 */
package com.elrevik.common.models.chat.model;

import com.elrevik.common.models.winners.ChatVideoResponse;

public class ChatMedia {

    private ChatAudio chatAudio;
    private ChatVideoResponse chatVideo;

    public final ChatAudio getChatAudio() {
        return chatAudio;
    }

    public final ChatVideoResponse getChatVideo() {
        return chatVideo;
    }

    public final void setChatAudio(ChatAudio chatAudio) {
        this.chatAudio = chatAudio;
    }

    public final void setChatVideo(ChatVideoResponse chatVideo) {
        this.chatVideo = chatVideo;
    }

}
