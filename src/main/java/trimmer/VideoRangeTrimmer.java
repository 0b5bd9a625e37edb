package trimmer;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.material.slider.RangeSlider;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import callbacks.ResultCallback;

/**
 * Trims a video: the video plays in a VideoView and a RangeSlider (in seconds) chooses the part to
 * keep, never longer than the maximum duration. {@link #setCallbacks} hands the chosen range to a
 * listener; {@link #start} plays the chosen range once and then reports to its callback.
 */
public final class VideoRangeTrimmer {

    private final VideoView videoView;
    private final RangeSlider rangeSlider;
    private final TextView rangeText;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long maxDurationMs;
    private long durationMs;
    private long startMs;
    private long endMs;
    private ResultCallback playbackCallback;

    private final Runnable playbackWatcher = new Runnable() {
        @Override
        public void run() {
            if (videoView.isPlaying() && videoView.getCurrentPosition() < endMs) {
                handler.postDelayed(this, 100L);
                return;
            }
            videoView.pause();
            ResultCallback callback = playbackCallback;
            playbackCallback = null;
            if (callback != null) {
                callback.onSuccess(endMs);
            }
        }
    };

    public VideoRangeTrimmer(VideoView videoView, RangeSlider rangeSlider, TextView rangeText, long maxDurationMs) {
        this.videoView = videoView;
        this.rangeSlider = rangeSlider;
        this.rangeText = rangeText;
        this.maxDurationMs = maxDurationMs;
    }

    /** Loads the video; the range starts as the first maxDuration milliseconds (or all of it). */
    public void setVideoPath(String path) {
        videoView.setVideoPath(path);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                durationMs = Math.max(mediaPlayer.getDuration(), 1000);
                startMs = 0;
                endMs = Math.min(durationMs, maxDurationMs);
                float lastSecond = (float) Math.ceil(durationMs / 1000.0);
                rangeSlider.setValueFrom(0f);
                rangeSlider.setValueTo(lastSecond);
                rangeSlider.setStepSize(1f);
                rangeSlider.setValues(0f, (float) Math.ceil(endMs / 1000.0));
                showRange();
                videoView.seekTo(0);
            }
        });
        rangeSlider.addOnChangeListener(new RangeSlider.OnChangeListener() {
            @Override
            public void onValueChange(RangeSlider slider, float value, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                List<Float> values = slider.getValues();
                long start = (long) (values.get(0) * 1000);
                long end = Math.min((long) (values.get(values.size() - 1) * 1000), durationMs);
                // A range longer than the maximum keeps its start and is cut at the maximum.
                if (end - start > maxDurationMs) {
                    end = start + maxDurationMs;
                    slider.setValues(values.get(0), (float) (end / 1000));
                }
                startMs = start;
                endMs = end;
                showRange();
                videoView.seekTo((int) startMs);
            }
        });
    }

    private void showRange() {
        if (rangeText != null) {
            rangeText.setText(String.format(Locale.US, "%s - %s", format(startMs), format(endMs)));
        }
    }

    private static String format(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public long getStartMs() {
        return startMs;
    }

    public long getEndMs() {
        return endMs;
    }

    public long getDurationMs() {
        return durationMs;
    }

    /** Gives the chosen range to the listener. */
    public void setCallbacks(TrimListener listener) {
        if (listener != null) {
            listener.onTrimRangeSelected(startMs, endMs);
        }
    }

    /** Plays the chosen range once; the callback gets the end position when it has played. */
    public void start(ResultCallback callback) {
        handler.removeCallbacks(playbackWatcher);
        playbackCallback = callback;
        videoView.seekTo((int) startMs);
        videoView.start();
        handler.postDelayed(playbackWatcher, 100L);
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void pause() {
        handler.removeCallbacks(playbackWatcher);
        playbackCallback = null;
        videoView.pause();
    }

    public void release() {
        pause();
        videoView.stopPlayback();
    }

    /** The range as [start, end] milliseconds. */
    public List<Long> getRange() {
        return Arrays.asList(startMs, endMs);
    }
}
