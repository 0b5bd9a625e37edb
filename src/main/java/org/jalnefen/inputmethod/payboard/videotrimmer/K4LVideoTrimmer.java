package org.jalnefen.inputmethod.payboard.videotrimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.music.TrackingSeekBarListener;
import app.ui.thread.TrimProgressHandler;

/**
 * A video trimmer view (driven by TrackingSeekBarListener, GestureHandler, TrimProgressHandler).
 * The video plays between startPosition and endPosition (milliseconds); the seek bar
 * (0 to 1000 of the duration) follows playback while messageHandler polls it, and moving it seeks.
 */
public class K4LVideoTrimmer extends FrameLayout {
    public final VideoView videoView;
    public final View playView;
    public final SeekBar seekBar;
    public final TextView timeView;
    public final TrimProgressHandler messageHandler = new TrimProgressHandler(this);
    public boolean resetSeekBar = true;
    public int duration;
    public int startPosition;
    public int endPosition;

    public K4LVideoTrimmer(Context context) {
        this(context, null);
    }

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView);
        playView = new View(context);
        addView(playView);
        seekBar = new SeekBar(context);
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new TrackingSeekBarListener(this, 1));
        addView(seekBar);
        timeView = new TextView(context);
        addView(timeView);
        videoView.setOnPreparedListener(mediaPlayer -> {
            duration = videoView.getDuration();
            startPosition = 0;
            endPosition = duration;
            setTimeVideo(0);
        });
    }

    /** Moves the seek bar to the playing position; playback stops at endPosition. */
    public void updateProgress(boolean all) {
        if (duration == 0) {
            return;
        }
        int position = videoView.getCurrentPosition();
        if (all) {
            seekBar.setProgress((int) (position * 1000L / duration));
        }
        setTimeVideo(position);
        if (position >= endPosition) {
            messageHandler.removeMessages(2);
            videoView.pause();
            playView.setVisibility(View.VISIBLE);
            resetSeekBar = true;
        }
    }

    public static void onSeekBarProgressChanged(K4LVideoTrimmer trimmer, int progress, boolean fromUser) {
        int position = (int) (trimmer.duration * (long) progress / 1000L);
        if (fromUser) {
            if (position < trimmer.startPosition) {
                position = trimmer.startPosition;
            } else if (position > trimmer.endPosition) {
                position = trimmer.endPosition;
            }
            trimmer.setTimeVideo(position);
        }
    }

    public static void onSeekBarStopTracking(K4LVideoTrimmer trimmer, SeekBar seekBar) {
        trimmer.messageHandler.removeMessages(2);
        trimmer.videoView.pause();
        trimmer.playView.setVisibility(View.VISIBLE);
        int position = (int) (trimmer.duration * (long) seekBar.getProgress() / 1000L);
        trimmer.videoView.seekTo(position);
        trimmer.setTimeVideo(position);
        trimmer.updateProgress(false);
    }

    private void setTimeVideo(int position) {
        int seconds = position / 1000;
        timeView.setText(String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
