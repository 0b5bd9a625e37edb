/*
 * Runnable acting on a FeedDetailFragment's media player, either clearing its isPrepared flag or
 * refreshing the shown playback position. The refresh path stores the player's current position in
 * lastUpdateTime. It writes the result of N for that position to tvStartTime and sets seekBar
 * progress from J of the position and videoDuration. When there is no player, it cancels and
 * purges progressTimer instead.
 */
package app.lockscreen;


import kotlin.jvm.internal.Intrinsics;
import m1.ProgressTask;

public final class PlaybackProgressTask implements Runnable {
    // 0 clears the prepared flag, other values update the playback progress
    public final int kind;
    public final FeedDetailFragment host;

    @Override
    public final void run() {
        int kind = this.kind;
        FeedDetailFragment host = this.host;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Kind 0 only clears the flag and touches no views.
                host.isPrepared = false;
                return;
            default:
                int defaultState = ProgressTask.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                try {
                    android.media.MediaPlayer player = host.mediaPlayer;
                    // With no player, cancel() stops the host's timer and purge() drops its
                    // cancelled tasks; each call is skipped while the field is null.
                    if (player == null) {
                        java.util.Timer timer = host.progressTimer;
                        if (timer != null) {
                            timer.cancel();
                        }
                        java.util.Timer timer2 = host.progressTimer;
                        if (timer2 != null) {
                            timer2.purge();
                        }
                    } else {
                        if (player.isPlaying()) {
                            // The waveform changes only while the player is playing; a paused
                            // player still gets its position and progress refreshed.
                            host.setRandomWaveform();
                        }
                        android.media.MediaPlayer player2 = host.mediaPlayer;
                        Long l = null;
                        if (player2 != null) {
                            l = Long.valueOf(player2.getCurrentPosition());
                        }
                        Intrinsics.checkNotNull(l);
                        // MediaPlayer.getCurrentPosition gives milliseconds. The value is stored
                        // before any view is touched, so lastUpdateTime stays current even when
                        // the binding is gone.
                        long updateTime = host.lastUpdateTime = l;
                        app.ui.binding.VideoVerticalChildBinding binding = host.binding;
                        android.widget.TextView startTime = null;
                        if (binding != null) {
                            startTime = binding.tvStartTime;
                        }
                        if (startTime != null) {
                            String formatted;
                            if (host.timeFormatter != null) {
                                formatted = retrofit2.b_2.N(updateTime);
                            } else {
                                formatted = null;
                            }
                            startTime.setText(formatted);
                        }
                        // A null timeFormatter throws here; the catch then returns, leaving the
                        // seek bar unchanged for that run.
                        Intrinsics.checkNotNull(host.timeFormatter);
                        int progress = retrofit2.b_2.J(host.lastUpdateTime, host.videoDuration);
                        app.ui.binding.VideoVerticalChildBinding binding2 = host.binding;
                        android.widget.ProgressBar bar = null;
                        if (binding2 != null) {
                            bar = binding2.seekBar;
                        }
                        if (bar != null) {
                            bar.setProgress(progress);
                        }
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }

    public PlaybackProgressTask(FeedDetailFragment feedDetailFragment, int kind) {
        this.kind = kind;
        this.host = feedDetailFragment;
    }
}
