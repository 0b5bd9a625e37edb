/*
 * Reacts to a MediaPlayer that has finished preparing, with the kind passed at construction
 * choosing the handler. Kinds 0 and 1 cast the owner to FeedDetailFragment and bring up the audio
 * controls. They show the audio row and play button, hide the loading indicator, start the
 * fragment's player, reset the seek bar and start the fragment's progress timer. Kind 0 also
 * switches the button to the pause icon, while kind 1 leaves the icon as it was. Any other kind
 * passes the player to VideoTrimFragment.onMediaPrepared.
 */
package app.lockscreen;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.ui.videotrim.VideoTrimFragment;

import app.ui.binding.VideoVerticalChildBinding;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Typed as Object so one class can serve two fragment types. The casts in onPrepared throw
     * ClassCastException when kind and owner type disagree.
     */
    public final Object owner;
    public final int kind;

    public MediaPreparedListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (kind) {
            // This branch is listed first, but like any default it runs only when no case matches,
            // which means kinds other than 0 and 1.
            default: {
                VideoTrimFragment.onMediaPrepared((VideoTrimFragment) owner, mediaPlayer);
                break;
            }
            case 0: {
                FeedDetailFragment feedDetailFragment3 = (FeedDetailFragment) owner;
                int i3 = FeedDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(feedDetailFragment3, "this$0");
                VideoVerticalChildBinding binding3 = feedDetailFragment3.binding;
                View progressView = null;
                View lnrAudio2 = binding3 != null ? binding3.lnrAudio : null;
                if (lnrAudio2 != null) {
                    lnrAudio2.setVisibility(View.VISIBLE);
                }
                VideoVerticalChildBinding binding4 = feedDetailFragment3.binding;
                ImageView iv_playAudio2 = binding4 != null ? binding4.ivPlayAudio : null;
                if (iv_playAudio2 != null) {
                    iv_playAudio2.setVisibility(View.VISIBLE);
                }
                VideoVerticalChildBinding binding5 = feedDetailFragment3.binding;
                if (binding5 != null) {
                    ImageView ivPlayAuduio2 = binding5.ivPlayAudio;
                    if (ivPlayAuduio2 != null) {
                        // Shows the pause icon because the player starts a few lines below, so the
                        // button offers to pause.
                        ivPlayAuduio2.setImageDrawable(feedDetailFragment3.getResources()
                                .getDrawable(R.drawable.ic_pause));
                    }
                }
                VideoVerticalChildBinding binding6 = feedDetailFragment3.binding;
                if (binding6 != null) {
                    progressView = binding6.imageProgressBar;
                }
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                MediaPlayer mediaPlayer3 = feedDetailFragment3.mediaPlayer;
                if (mediaPlayer3 != null) {
                    // Starts the player held by the fragment. If that field is null, nothing
                    // plays, but the views above are already updated and the timer still starts.
                    mediaPlayer3.start();
                }
                VideoVerticalChildBinding binding7 = feedDetailFragment3.binding;
                ProgressBar seekBar5;
                if (binding7 != null && (seekBar5 = binding7.seekBar) != null) {
                    // Progress is reset to 0 and the range is fixed at 0 to 100, so the bar works
                    // on a scale of 100 whatever the track length.
                    seekBar5.setProgress(0);
                }
                VideoVerticalChildBinding binding8 = feedDetailFragment3.binding;
                ProgressBar seekBar7;
                if (binding8 != null && (seekBar7 = binding8.seekBar) != null) {
                    seekBar7.setMax(100);
                }
                // The timer starts last, after the player and the seek bar have been set up.
                feedDetailFragment3.startProgressTimer();
                break;
            }
            case 1: {
                // Same steps as kind 0, except that the play button's drawable is left unchanged.
                FeedDetailFragment feedDetailFragment2 = (FeedDetailFragment) owner;
                int i2 = FeedDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(feedDetailFragment2, "this$0");
                VideoVerticalChildBinding binding2 = feedDetailFragment2.binding;
                View progressView = null;
                View lnrAudio = binding2 != null ? binding2.lnrAudio : null;
                if (lnrAudio != null) {
                    lnrAudio.setVisibility(View.VISIBLE);
                }
                VideoVerticalChildBinding binding3 = feedDetailFragment2.binding;
                ImageView iv_playAudio = binding3 != null ? binding3.ivPlayAudio : null;
                if (iv_playAudio != null) {
                    iv_playAudio.setVisibility(View.VISIBLE);
                }
                VideoVerticalChildBinding binding4 = feedDetailFragment2.binding;
                if (binding4 != null) {
                    progressView = binding4.imageProgressBar;
                }
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                MediaPlayer mediaPlayer2 = feedDetailFragment2.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.start();
                }
                VideoVerticalChildBinding binding5 = feedDetailFragment2.binding;
                ProgressBar seekBar3;
                if (binding5 != null && (seekBar3 = binding5.seekBar) != null) {
                    seekBar3.setProgress(0);
                }
                VideoVerticalChildBinding binding6 = feedDetailFragment2.binding;
                ProgressBar seekBar4;
                if (binding6 != null && (seekBar4 = binding6.seekBar) != null) {
                    seekBar4.setMax(100);
                }
                feedDetailFragment2.startProgressTimer();
                break;
            }
        }
    }
}
