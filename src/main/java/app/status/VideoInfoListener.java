/*
 * Keeps story playback in step with video buffering: the spinner shows and playback pauses when
 * buffering starts, and both reverse when it ends.
 */
package app.status;

import android.media.MediaPlayer;
import android.view.View;

import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final StatusStoriesActivity activity;

    public VideoInfoListener(StatusStoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onInfo(MediaPlayer player, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                activity.imageProgress.setVisibility(View.VISIBLE);
                activity.pausePlayback();
                break;

            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                activity.imageProgress.setVisibility(View.GONE);
                activity.resumePlayback();
                break;
        }
        // False is returned for every code, including the two acted on here.
        return false;
    }
}
