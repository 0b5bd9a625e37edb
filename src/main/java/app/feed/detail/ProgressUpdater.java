/*
 * Runnable used for audio playback on a FeedCardFragment. kind 0 only clears audioPaused; any
 * other kind does one progress tick. A tick stops the timer when the player is gone, and otherwise
 * updates the visualizer while playing, stores the current position and writes time and progress
 * into tvStartTime and seekBar. Each tick rereads fragment.mediaPlayer, because the close action
 * in FeedActionClickListener can null it between ticks.
 */
package app.feed.detail;

import android.media.MediaPlayer;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Objects;
import java.util.Timer;


public final class ProgressUpdater implements Runnable {
    public final int kind;
    public final FeedCardFragment fragment;

    public ProgressUpdater(FeedCardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override public void run() {
        switch (kind) {
            case 0: {
                fragment.audioPaused = false;
                return;
            }
            default: {
                try {
                    MediaPlayer player = fragment.mediaPlayer;
                    // A null player means audio was released, so the timer is cancelled and then
                    // purged to end these ticks.
                    if (player == null) {
                        Timer timer;
                        if ((timer = fragment.progressTimer) != null) timer.cancel();
                        Timer sameTimer;
                        if ((sameTimer = fragment.progressTimer) != null) sameTimer.purge();
                        return;
                    }

                    if (player.isPlaying()) {
                        FeedCardFragment.updateVisualizer(fragment);
                    }
                    MediaPlayer current = fragment.mediaPlayer;
                    // If the player disappears between the two reads, the position stored is 0.
                    fragment.setLastPosition(current != null ? (long) current.getCurrentPosition() : 0L);
                    TextView startTime = fragment.binding != null ? fragment.binding.tvStartTime : null;
                    if (startTime != null) startTime.setText(fragment.getDurationFormatter() != null ? retrofit2.b_2.N(fragment.getLastPosition()) : null);
                    // With no duration formatter, tvStartTime is set to null text and this throws,
                    // so the seek bar update is skipped by the catch below.
                    Objects.requireNonNull(fragment.getDurationFormatter());
                    int progress = retrofit2.b_2.J(fragment.getLastPosition(), fragment.getDurationMs());
                    ProgressBar seekBar = fragment.binding != null ? fragment.binding.seekBar : null;
                    if (seekBar != null) seekBar.setProgress(progress);

                } catch (Exception e) {
                    // a failed progress update is ignored
                }
                return;
            }
        }
    }

}
