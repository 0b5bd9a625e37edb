/*
 * Handles a click on a video message in the chat list; mode 0 serves the user's own message and
 * any other mode serves the other party's.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.view.View;

import com.elrevik.common.models.winners.ChatVideoResponse;

public final class VideoClickListener implements View.OnClickListener{
    public final int mode;
    /**
     * Holds the ChatAdapter whose clickEnabled flag and showVideo method decide what a click does.
     */
    public final ChatAdapter fragment;
    public final ChatMessageViewHolder holder;
    public final ChatVideoResponse video;

    @Override
    public final void onClick(View v) {
        ChatMessageViewHolder h;
        switch (this.mode) {
            case 0: {
                // While the adapter has clicks enabled, the click is forwarded to the holder's
                // own-side media layout and the video is not opened here; otherwise showVideo is
                // called with true for the own side.
                if (this.fragment.clickEnabled) {
                    h = this.holder;
                    View layout = h.meMediaLayout;
                    if (layout != null) {
                        layout.performClick();
                    }
                    break;
                }
                ChatVideoResponse chatVideoMessage = this.video;
                 this.fragment.showVideo(chatVideoMessage, true);
                break;
            }
            default: {
                // Same as mode 0, but using the opposite-side layout and passing false.
                if (this.fragment.clickEnabled) {
                    h = this.holder;
                    View layout = h.oppMediaLayout;
                    if (layout != null) {
                        layout.performClick();
                    }
                    break;
                }
                ChatVideoResponse chatVideoMessage = this.video;
                 this.fragment.showVideo(chatVideoMessage, false);

            }
        }
    }

    public VideoClickListener(ChatAdapter adapter, ChatMessageViewHolder chatMessageViewHolder, ChatVideoResponse chatVideoResponse, int mode) {
        this.mode=mode;
        this.fragment = adapter;
        this.holder = chatMessageViewHolder;
        this.video = chatVideoResponse;
    }
}
