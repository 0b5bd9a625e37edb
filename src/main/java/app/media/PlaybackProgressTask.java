/*
 * Runnable with two jobs for a LocalNewsChildFragment, chosen by the type code. Code 0 only clears
 * the fragment's isPrepared flag. Any other code is a progress tick. It stops the fragment's
 * progress timer once the audio player is gone. Otherwise it feeds the visualiser while audio
 * plays, stores the current position in seekPositionMs, and writes the time text and the bar value
 * into the binding.
 */
package app.media;


import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding.PlayerLayoutBinding;

import m1.ProgressTask;

import java.util.Timer;

public final class PlaybackProgressTask implements Runnable {
    public final int type;
    public final LocalNewsChildFragment fragment;

    public PlaybackProgressTask(LocalNewsChildFragment localNewsChildFragment, int i) {
        this.type = i;
        this.fragment = localNewsChildFragment;
    }

    @Override
    public final void run() {
        int i = this.type;
        LocalNewsChildFragment localNewsChildFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(localNewsChildFragment, "this$0");
                localNewsChildFragment.isPrepared = false;
                return;
            default:
                int i8 = LocalNewsChildFragment.TAG_ID;
                Intrinsics.checkNotNullParameter(localNewsChildFragment, "this$0");
                try {
                    MediaPlayer mediaPlayer = localNewsChildFragment.audioPlayer;
                    // With no player, cancel ends the timer and drops its scheduled tasks, purge
                    // clears the cancelled ones from its queue, and this tick returns without
                    // touching the UI.
                    if (mediaPlayer == null) {
                        Timer timer = localNewsChildFragment.progressTimer;
                        if (timer != null) {
                            timer.cancel();
                        }
                        Timer timer2 = localNewsChildFragment.progressTimer;
                        if (timer2 != null) {
                            timer2.purge();
                        }
                        return;
                    }
                    if (mediaPlayer.isPlaying()) {
                        localNewsChildFragment.feedVisualizerNoise(localNewsChildFragment);
                    }
                    MediaPlayer mediaPlayer2 = localNewsChildFragment.audioPlayer;
                    Long valueOf;
                    if (mediaPlayer2 == null) {
                        valueOf = null;
                    } else {
                        valueOf = Long.valueOf(mediaPlayer2.getCurrentPosition());
                    }
                    Intrinsics.checkNotNull(valueOf);
                    // The position is stored on the fragment as well as in the local, so the time
                    // text and the bar value below come from the same reading.
                    long position = localNewsChildFragment.seekPositionMs = valueOf.longValue();
                    PlayerLayoutBinding playerLayoutBinding = localNewsChildFragment.binding;
                    TextView textView = playerLayoutBinding == null ? null : playerLayoutBinding.tvStartTime;
                    if (textView != null) {
                        // The time text is formatted only when a formatter exists; without one the
                        // text is set to null.
                        textView.setText(localNewsChildFragment.timeFormatter != null ? retrofit2.b_2.N(position) : null);
                    }
                    // A null timeFormatter throws here; the catch below then ends the tick after
                    // the time text has changed but before the bar is updated.
                    Intrinsics.checkNotNull(localNewsChildFragment.timeFormatter);
                    int progressPercent = retrofit2.b_2.J(localNewsChildFragment.seekPositionMs, localNewsChildFragment.durationMs);
                    PlayerLayoutBinding playerLayoutBinding2 = localNewsChildFragment.binding;
                    ProgressBar progressBar = playerLayoutBinding2 == null ? null : playerLayoutBinding2.seekBar;
                    if (progressBar != null) {
                        progressBar.setProgress(progressPercent);
                    }
                    return;
                } catch (IllegalStateException e10) {
                    // MediaPlayer calls in an invalid state throw IllegalStateException. That
                    // exception, and any other, ends the tick quietly.
                    e10.getMessage();
                    return;
                } catch (Exception e11) {
                    e11.getMessage();
                    return;
                }
        }
    }
}
