package org.jalnefen.inputmethod.payboard.ui.videotrim;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.material.slider.RangeSlider;
import com.money91.R;
import com.elrevik.common.enums.MediaType;
import com.elrevik.common.models.VideoTrimDTO;

import java.io.File;
import java.util.List;

import app.home.ImageSlideAdapter;
import app.lockscreen.MediaPreparedListener;
import app.status.VideoErrorListener;
import app.ui.thread.ContextProvider;
import callbacks.VideoTrimListener;
import org.jalnefen.inputmethod.payboard.ui.CompletionDispatcher;
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils;

/**
 * Core of the video trimmer widget: plays the video in a loop between the chosen start and end
 * (at most maxDurationInMs apart) and lets the range be dragged on a slider. Every new range is
 * reported to the screen hosting the pager (the context of the ContextProvider, a
 * VideoTrimListener) as a VideoTrimDTO for this page; the file itself is cut when the screen is
 * done. VideoTrimmerView is the widget placed in layouts.
 */
public class VideoTrimFragment extends FrameLayout {

    public static final int DEFAULT_STATE = 0;
    /** Playing state of the loop: 0 stopped, 1 playing. */
    public int trimState = DEFAULT_STATE;

    public VideoView videoView;
    public RangeSlider rangeSlider;
    public TextView rangeText;
    /** Shown while playback is paused by a tap (GestureHandler mode 5). */
    public View playIcon;
    /** Set by a range change: the next resume starts from the range's start. */
    public boolean needsSeek;
    public ContextProvider contextProvider;
    public File destinationFile;
    public Uri source;
    public int assignedPosition;
    public int maxDurationInMs = 30000;
    public int duration;
    public int startPosition;
    public int endPosition;
    public final Handler progressHandler = new Handler(Looper.getMainLooper());
    /** The trim views (TrimViewHolder) that TrimProgressHandler tells the playing position. */
    public final java.util.List holders = new java.util.ArrayList();
    /** Jumps back to the start once playback passes the end of the range. */
    public final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (videoView != null && videoView.isPlaying()) {
                if (videoView.getCurrentPosition() >= endPosition) {
                    videoView.seekTo(startPosition);
                }
                progressHandler.postDelayed(this, 100L);
            }
        }
    };

    public VideoTrimFragment(Context context) {
        this(context, null);
    }

    public VideoTrimFragment(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTrimFragment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_video_trimmer, this, true);
        videoView = findViewById(R.id.videoView);
        rangeSlider = findViewById(R.id.rangeSlider);
        rangeText = findViewById(R.id.tvRange);
        playIcon = findViewById(R.id.ivPlayIcon);
        rangeSlider.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) {
                onRangeChanged(slider.getValues());
            }
        });
    }

    /** The player knows the length: the range starts as the first maxDurationInMs of the video. */
    public static void onMediaPrepared(VideoTrimFragment view, MediaPlayer mediaPlayer) {
        view.duration = mediaPlayer.getDuration();
        if (view.duration <= 0) {
            return;
        }
        view.startPosition = 0;
        view.endPosition = Math.min(view.duration, view.maxDurationInMs);
        view.rangeSlider.setValueFrom(0f);
        view.rangeSlider.setValueTo(view.duration);
        view.rangeSlider.setValues((float) view.startPosition, (float) view.endPosition);
        view.showRange();
        view.reportRange();
        view.videoView.seekTo(view.startPosition);
        view.videoView.start();
        view.trimState = 1;
        view.progressHandler.post(view.loopTask);
    }

    /** A holder's view told the playing position jumps back to the start once past the end. */
    public static void updateHolder(VideoTrimFragment view, int position) {
        if (position >= view.endPosition) {
            view.videoView.seekTo(view.startPosition);
        }
    }

    /** A dragged range is kept within maxDurationInMs by moving the other end along. */
    public final void onRangeChanged(List<Float> values) {
        int start = Math.round(values.get(0));
        int end = Math.round(values.get(1));
        if (end - start > maxDurationInMs) {
            if (start != startPosition) {
                end = start + maxDurationInMs;
            } else {
                start = end - maxDurationInMs;
            }
            rangeSlider.setValues((float) start, (float) end);
        }
        boolean startMoved = start != startPosition;
        startPosition = start;
        endPosition = end;
        needsSeek = true;
        showRange();
        reportRange();
        videoView.seekTo(startMoved ? startPosition : Math.max(startPosition, endPosition - 1000));
    }

    /** The playing position is told to the trim views (see updateHolder). */
    public final void updateSeekPosition(int position) {
        updateHolder(this, position);
    }

    public final void showRange() {
        rangeText.setText(AppActionUtils.getVideoTime(startPosition) + " - " + AppActionUtils.getVideoTime(endPosition));
    }

    /** Tells the hosting screen the range of this page's video. */
    public final void reportRange() {
        if (!(contextProvider instanceof ImageSlideAdapter) || source == null) {
            return;
        }
        Context context = ((ImageSlideAdapter) contextProvider).context;
        if (context instanceof VideoTrimListener) {
            VideoTrimDTO trim = new VideoTrimDTO(source.toString(),
                    destinationFile != null ? destinationFile.getAbsolutePath() : null,
                    startPosition, endPosition, duration, MediaType.VIDEO, assignedPosition, (endPosition - startPosition) / 1000);
            ((VideoTrimListener) context).onDone(trim);
        }
    }

    /** Starts the video: prepared, error and completion go to this trimmer. */
    public final void load(Uri uri) {
        source = uri;
        videoView.setOnPreparedListener(new MediaPreparedListener(this, 2));
        videoView.setOnErrorListener(new VideoErrorListener(this, 1));
        videoView.setOnCompletionListener(new CompletionDispatcher(this, 7));
        videoView.setVideoURI(uri);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        progressHandler.removeCallbacks(loopTask);
        trimState = DEFAULT_STATE;
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
