/*
 * Serves the seek bars of two screens, picked by kind: 0 for the music player and any other value
 * for the video trimmer. For the player, touching the bar removes the queued progress runnable,
 * and releasing it seeks the media player and reposts the runnable after 100 ms. For the trimmer,
 * a touch removes queued message 2, pauses the video, shows the play view and updates progress,
 * while progress changes and release go to the trimmer's static handlers.
 */
package app.music;

import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import org.jalnefen.inputmethod.payboard.stepcount.stepCountBaseCode.TaskRunnable;
import org.jalnefen.inputmethod.payboard.utils.musicplayer.MediaPlayerNative;
import org.jalnefen.inputmethod.payboard.videotrimmer.K4LVideoTrimmer;

public final class TrackingSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public TrackingSeekBarListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((MediaPlayerNative) obj).handler.removeCallbacks(((MediaPlayerNative) obj).progressRunnable);
                return;
            default:
                K4LVideoTrimmer k4LVideoTrimmer = (K4LVideoTrimmer) obj;
                k4LVideoTrimmer.messageHandler.removeMessages(2);
                k4LVideoTrimmer.videoView.pause();
                k4LVideoTrimmer.playView.setVisibility(View.VISIBLE);
                k4LVideoTrimmer.updateProgress(false);
                return;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.kind) {
            case 0:
                // Player progress changes are ignored while dragging; the player only seeks on
                // release.
                return;
            default:
                K4LVideoTrimmer.onSeekBarProgressChanged((K4LVideoTrimmer) this.target, i, z);
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MediaPlayerNative mediaPlayerNative = (MediaPlayerNative) obj;
                Handler handler = mediaPlayerNative.handler;
                TaskRunnable taskRunnable = mediaPlayerNative.progressRunnable;
                handler.removeCallbacks(taskRunnable);
                int duration = mediaPlayerNative.mediaPlayer.getDuration();
                // percentage of the duration in whole seconds, converted to milliseconds
                int position = (int) (seekBar.getProgress() / 100.0 * (duration / 1000)) * 1000;
                // Worked example: progress 50 on a 245800 ms track gives 245 whole seconds, 0.5 *
                // 245 = 122.5, which is cast to 122, so the seek goes to 122000 ms; the bar's
                // progress is treated as a 0 to 100 percentage.
                mediaPlayerNative.mediaPlayer.seekTo(position);
                // The runnable was removed just before, so only one copy is queued, and it starts
                // again 100 ms after the seek.
                mediaPlayerNative.handler.postDelayed(taskRunnable, 100);
                return;
            default:
                K4LVideoTrimmer.onSeekBarStopTracking((K4LVideoTrimmer) obj, seekBar);
                return;
        }
    }
}
