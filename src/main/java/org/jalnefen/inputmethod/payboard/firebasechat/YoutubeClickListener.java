/*
 * Starts AppYoutubeActivity with a chat message's video id when the view is clicked.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.content.Intent;
import android.view.View;

import org.jalnefen.inputmethod.payboard.channel.AppYoutubeActivity;

public final class YoutubeClickListener implements View.OnClickListener{
    /**
     * Both branches of onClick run the same steps, so type does not change what a click does.
     */
    public final int type;
    public final ChatAdapter fragment;
    public final String videoId;

    public YoutubeClickListener(ChatAdapter adapter, String videoId, int type) {
        this.type = type;
        this.fragment = adapter;
        this.videoId = videoId;
    }

    @Override
    public final void onClick(View v) {
        String str = this.videoId;
        ChatAdapter chatMessageAdapter = this.fragment;
        switch (this.type) {
            case 0: {
                // A null video id makes the click do nothing; otherwise the id goes in the
                // YOUTUBE_VIDEO_ID extra and the activity is started from the adapter's context.
                if (str != null) {
                    Intent i = new Intent(chatMessageAdapter.getContext(), AppYoutubeActivity.class);
                    i.putExtra("YOUTUBE_VIDEO_ID", str);
                    chatMessageAdapter.getContext().startActivity(i);
                    break;
                }
                break;
            }
            default: {
                if (str != null) {
                    Intent i = new Intent(chatMessageAdapter.getContext(), AppYoutubeActivity.class);
                    i.putExtra("YOUTUBE_VIDEO_ID", str);
                    chatMessageAdapter.getContext().startActivity(i);
                    break;
                }
                break;
            }
        }
    }
}
