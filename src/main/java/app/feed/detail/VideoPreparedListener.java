/*
 * Runs when a feed card's media player finishes preparing: it reveals the audio controls, hides
 * the loading spinner, starts playback, resets the seek bar to 0 of 100 and then starts the
 * fragment's progress updates. Mode 0 and every other mode follow the same order; the non-zero
 * path also swaps the play button image to the pause drawable. State is read from the
 * FeedCardFragment at callback time, and each view goes through a fresh null check on the binding,
 * so a missing binding skips that view instead of failing.
 */
package app.feed.detail;


import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.ui.binding.VideoVerticalChildBinding;

import com.money91.R;

/**
 * Listener to handle media prepared state.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    /**
     * 0 leaves the play button image unchanged; any other value also sets the pause drawable.
     */
    public final int mode;
    /**
     * Its binding and mediaPlayer are read when onPrepared runs, not when this listener is built.
     */
    public final FeedCardFragment fragment;

    public VideoPreparedListener(FeedCardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mp) {
        switch (this.mode) {
            case 0:
                FeedCardFragment owner = this.fragment;
                // Throws if the fragment reference is null, before any view is touched.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The binding may be null when the fragment has no view; each lookup below
                // re-reads it.
                VideoVerticalChildBinding videoVerticalChildBinding = owner.binding;
                View audioLayout = videoVerticalChildBinding == null ? null : videoVerticalChildBinding.lnrAudio;
                if (audioLayout != null) {
                    // Audio controls appear once the media is ready.
                    audioLayout.setVisibility(View.VISIBLE);
                }
                VideoVerticalChildBinding videoVerticalChildBinding2 = owner.binding;
                ImageView imageView = videoVerticalChildBinding2 == null ? null : videoVerticalChildBinding2.ivPlayAudio;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                VideoVerticalChildBinding videoVerticalChildBinding3 = owner.binding;
                View progressView = videoVerticalChildBinding3 == null ? null : videoVerticalChildBinding3.imageProgressBar;
                if (progressView != null) {
                    // The loading spinner is removed when playback can start.
                    progressView.setVisibility(View.GONE);
                }
                // Started only after the spinner is hidden; a null player skips playback, but the
                // seek bar is still reset.
                MediaPlayer mediaPlayer = owner.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
                VideoVerticalChildBinding videoVerticalChildBinding4 = owner.binding;
                ProgressBar seekBar = videoVerticalChildBinding4 == null ? null : videoVerticalChildBinding4.seekBar;
                if (seekBar != null) {
                    // Progress restarts at 0 and the maximum becomes 100, so the bar runs from 0
                    // to 100 for this media.
                    seekBar.setProgress(0);
                }
                VideoVerticalChildBinding videoVerticalChildBinding5 = owner.binding;
                seekBar = videoVerticalChildBinding5 == null ? null : videoVerticalChildBinding5.seekBar;
                if (seekBar != null) {
                    seekBar.setMax(100);
                }
                // Called last, once playback has started and the bar reads 0 of 100.
                owner.startProgressUpdates();
                return;
            default:
                // Same steps as mode 0, plus the pause icon.
                FeedCardFragment owner2 = this.fragment;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                VideoVerticalChildBinding videoVerticalChildBinding6 = owner2.binding;
                View audioLayout2 = videoVerticalChildBinding6 == null ? null : videoVerticalChildBinding6.lnrAudio;
                if (audioLayout2 != null) {
                    audioLayout2.setVisibility(View.VISIBLE);
                }
                VideoVerticalChildBinding videoVerticalChildBinding7 = owner2.binding;
                ImageView imageView2 = videoVerticalChildBinding7 == null ? null : videoVerticalChildBinding7.ivPlayAudio;
                if (imageView2 != null) {
                    imageView2.setVisibility(View.VISIBLE);
                }
                VideoVerticalChildBinding videoVerticalChildBinding8 = owner2.binding;
                ImageView imageView3 = videoVerticalChildBinding8 == null ? null : videoVerticalChildBinding8.ivPlayAudio;
                if (imageView3 != null) {
                    // Shows the pause drawable, matching the playback started just below.
                    imageView3.setImageDrawable(owner2.getResources().getDrawable(R.drawable.ic_pause));
                }
                VideoVerticalChildBinding videoVerticalChildBinding9 = owner2.binding;
                View progressView2 = videoVerticalChildBinding9 == null ? null : videoVerticalChildBinding9.imageProgressBar;
                if (progressView2 != null) {
                    progressView2.setVisibility(View.GONE);
                }
                MediaPlayer mediaPlayer2 = owner2.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.start();
                }
                VideoVerticalChildBinding videoVerticalChildBinding10 = owner2.binding;
                ProgressBar seekBar2 = videoVerticalChildBinding10 == null ? null : videoVerticalChildBinding10.seekBar;
                if (seekBar2 != null) {
                    seekBar2.setProgress(0);
                }
                VideoVerticalChildBinding videoVerticalChildBinding11 = owner2.binding;
                seekBar2 = videoVerticalChildBinding11 == null ? null : videoVerticalChildBinding11.seekBar;
                if (seekBar2 != null) {
                    seekBar2.setMax(100);
                }
                owner2.startProgressUpdates();
                return;
        }
    }
}
