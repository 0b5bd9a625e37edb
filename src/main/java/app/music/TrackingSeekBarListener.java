package app.music;

import android.os.Handler;
import android.widget.SeekBar;

import org.jalnefen.inputmethod.payboard.stepcount.stepCountBaseCode.TaskRunnable;
import org.jalnefen.inputmethod.payboard.utils.musicplayer.MediaPlayerNative;

/**
 * kind 0 drives music playback on a MediaPlayerNative, and target must match. (Built copy: the
 * other kind, which drives a K4LVideoTrimmer that the first commit does not hold, stays in the
 * src/pending original.)
 */
public final class TrackingSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public TrackingSeekBarListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Object obj = this.target;
        ((MediaPlayerNative) obj).handler.removeCallbacks(((MediaPlayerNative) obj).progressRunnable);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Music seeks only on release, so intermediate progress is ignored.
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Object obj = this.target;
        MediaPlayerNative mediaPlayerNative = (MediaPlayerNative) obj;
        Handler handler = mediaPlayerNative.handler;
        TaskRunnable taskRunnable = mediaPlayerNative.progressRunnable;
        handler.removeCallbacks(taskRunnable);
        int duration = mediaPlayerNative.mediaPlayer.getDuration();
        // percentage of the duration in whole seconds, converted to milliseconds
        int position = (int) (seekBar.getProgress() / 100.0 * (duration / 1000)) * 1000;
        mediaPlayerNative.mediaPlayer.seekTo(position);
        // Progress updates resume 100 ms after the seek.
        mediaPlayerNative.handler.postDelayed(taskRunnable, 100);
    }
}
