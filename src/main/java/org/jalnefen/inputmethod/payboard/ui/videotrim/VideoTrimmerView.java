package org.jalnefen.inputmethod.payboard.ui.videotrim;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.io.File;

import app.ui.thread.ContextProvider;

/**
 * The video trimmer widget placed in layouts (one per video page of the media editor): set the
 * longest allowed clip, the screen to report ranges to, the file the clip will be cut into, then
 * the video.
 */
public class VideoTrimmerView extends VideoTrimFragment {

    public VideoTrimmerView(Context context) {
        super(context);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxDurationInMs(int maxDurationInMs) {
        this.maxDurationInMs = maxDurationInMs;
    }

    public void setOnK4LVideoListener(ContextProvider listener) {
        this.contextProvider = listener;
    }

    public void setDestinationFile(File destinationFile) {
        this.destinationFile = destinationFile;
    }

    /** Loads the video of the page at assignedPosition of the editor's list. */
    public void setVideoURI(Uri uri, int assignedPosition) {
        this.assignedPosition = assignedPosition;
        load(uri);
    }

    public VideoView getVideoView() {
        return videoView;
    }
}
