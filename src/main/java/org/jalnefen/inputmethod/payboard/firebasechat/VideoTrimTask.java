/*
 * Runs a video trim when the task executes, passing the source, destination, start, end and
 * duration from the trim data to f0_2.J along with a listener chosen by mode. Mode 0 uses a
 * VideoTrimCallback, which uploads the result and reads context, trimData and callback back from
 * this task. Other modes use a TrimmedVideoListener and swallow any exception.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;

import com.elrevik.common.models.VideoTrimDTO;

import thread.ThreadTask;

import java.io.File;

import org.jalnefen.inputmethod.payboard.utils.TrimmedVideoListener;

public final class VideoTrimTask extends ThreadTask {
    public final int mode;
    public final Context context;
    public final VideoTrimDTO trimData;
    /**
     * Stored untyped; in mode 0 it must be a ResultCallback, because VideoTrimCallback casts it
     * before uploading.
     */
    public final Object callback;

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0: {
                Context context = this.context;
                VideoTrimDTO trimData = this.trimData;
                com.fasterxml.jackson.annotation.f0_2.J(context, Uri.fromFile(new File(trimData.getSrc())),
                        new File(trimData.getDstFile()),
                        trimData.getStartPosition(), trimData.getEndPosition(), trimData.getDuration(), new VideoTrimCallback(this));
                break;
            }
            default: {
                // An exception while starting the trim is caught and only its message is read, so
                // the caller gets no signal.
                try {
                    Context context = this.context;
                    VideoTrimDTO trimData = this.trimData;
                    com.fasterxml.jackson.annotation.f0_2.J(context, Uri.fromFile(new File(trimData.getSrc())),
                            new File(trimData.getDstFile()),
                            trimData.getStartPosition(), trimData.getEndPosition(), trimData.getDuration(), new TrimmedVideoListener(this));
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            }
        }
    }

    public VideoTrimTask(ContextWrapper context,
                         VideoTrimDTO trimData,
                         Object callback, int mode) {
        super(null, null);
        this.mode = mode;
        this.context = context;
        this.trimData = trimData;
        this.callback = callback;
    }
}
