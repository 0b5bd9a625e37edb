package app.media;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import java.util.Timer;
import java.util.TimerTask;

import app.feed.detail.FeedCardFragment;
import app.lockscreen.FeedDetailFragment;
import app.lockscreen.PlaybackProgressTask;
import app.ui.binding.FeedItemBinding;
import app.ui.binding.VideoVerticalChildBinding;

/**
 * Playback progress ticker: scheduled every 80 ms on a {@link Timer} while a media player plays,
 * it moves the elapsed-time label and the seek bar of its owner on the UI thread. kind selects the
 * owner: 4 FeedDetailFragment (lock screen card), 5 StatusFragment (status audio), 7
 * FeedCardFragment (vertical feed card). When the owner's player is gone the timer stops itself.
 */
public final class ProgressTask extends TimerTask {
    public static final int DEFAULT_STATE = 0;

    public final Object owner;
    public final int kind;

    public ProgressTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                FeedDetailFragment host = (FeedDetailFragment) owner;
                FragmentActivity activity = host.getActivity();
                if (activity != null) {
                    // Kind 1 of PlaybackProgressTask refreshes the waveform, time and seek bar.
                    activity.runOnUiThread(new PlaybackProgressTask(host, 1));
                }
                return;
            }
            case 5: {
                StatusFragment host = (StatusFragment) owner;
                FragmentActivity activity = host.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> updateStatus(host));
                }
                return;
            }
            default: {
                FeedCardFragment host = (FeedCardFragment) owner;
                FragmentActivity activity = host.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> updateFeedCard(host));
                }
            }
        }
    }

    private static void stop(Timer timer) {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    private static void updateStatus(StatusFragment host) {
        try {
            MediaPlayer player = host.player;
            if (player == null) {
                stop(host.timer);
                return;
            }
            host.positionMs = player.getCurrentPosition();
            FeedItemBinding binding = host.binding;
            if (binding == null) {
                return;
            }
            // In the status layout the elapsed-time label and the seek bar are held in the
            // binding's tvShareCount and rlRootCopy slots.
            binding.tvShareCount.setText(retrofit2.b_2.N(host.positionMs));
            if (binding.rlRootCopy instanceof SeekBar) {
                ((SeekBar) binding.rlRootCopy).setProgress(retrofit2.b_2.J(host.positionMs, host.durationMs));
            }
        } catch (Exception e) {
            // A tick that races with the player being released is skipped.
        }
    }

    private static void updateFeedCard(FeedCardFragment host) {
        try {
            MediaPlayer player = host.mediaPlayer;
            if (player == null) {
                stop(host.progressTimer);
                return;
            }
            if (player.isPlaying()) {
                FeedCardFragment.updateVisualizer(host);
            }
            host.setLastPosition((long) player.getCurrentPosition());
            VideoVerticalChildBinding binding = host.binding;
            if (binding == null) {
                return;
            }
            if (host.getDurationFormatter() != null) {
                binding.tvStartTime.setText(retrofit2.b_2.N(host.getLastPosition()));
            }
            binding.seekBar.setProgress(retrofit2.b_2.J(host.getLastPosition(), host.getDurationMs()));
        } catch (Exception e) {
            // A tick that races with the player being released is skipped.
        }
    }
}
