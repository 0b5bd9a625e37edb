/*
 * MediaPlayer error listener shared by two screens, chosen by kind. For 0 the target is the
 * stories activity, which hides its spinner and resumes playback. For any other value the target
 * is a video-trim fragment, and a something-went-wrong toast is shown.
 */
package app.status;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;

import app.home.ImageSlideAdapter;
import app.ui.thread.ContextProvider;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity;
import org.jalnefen.inputmethod.payboard.ui.videotrim.VideoTrimFragment;

import app.background.StringResolver;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {

    public final KeyEvent.Callback target;
    public final int kind;

    public VideoErrorListener(KeyEvent.Callback target, int value) {
        this.kind = value;
        this.target = target;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        switch (kind) {
            case 0:
                StatusStoriesActivity activity = (StatusStoriesActivity) target;
                activity.imageProgress.setVisibility(View.GONE);
                activity.resumePlayback();
                // Returning false reports the error as not handled, so MediaPlayer goes on to call
                // its completion listener.
                return false;
            default:
                VideoTrimFragment videoTrimFragment = (VideoTrimFragment) target;
                ContextProvider contextProvider = videoTrimFragment.contextProvider;
                // The toast needs the provider's context, so it is skipped when no provider is
                // set; the provider is read as an ImageSlideAdapter.
                if (contextProvider != null) {
                    StringResolver.showToast(R.string.something_went_wrong,
                            ((ImageSlideAdapter) contextProvider).context,
                            ((ImageSlideAdapter) contextProvider).context, 0);
                }
                return false;
        }
    }
}
