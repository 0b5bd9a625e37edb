/*
 * AsyncTask that calls VideoController.getInstance().a with sourcePath, destPath, startMs and
 * endMs off the main thread, then on the main thread picks the file to send and starts the upload.
 * onPostExecute hands over to onTrimResult, which probes destPath for its duration and a frame; a
 * usable output becomes trimInfo's destination file, otherwise sourcePath does. Mode 0 then calls
 * ChatFirebaseLogger.uploadVideo and every other mode AppUtils.compressAndUploadMedia; the
 * background step is the same in every mode.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import com.elrevik.common.models.VideoTrimDTO;
import com.vincent.videocompressor.VideoController;

import app.receiver.ResultCallback2;
import org.jalnefen.inputmethod.payboard.listeners.MediaUploadListener;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class VideoTrimTask2 extends AsyncTask<Void, Void, Boolean> {
    public final int mode;
    public final String sourcePath;
    public final String destPath;
    public final long startMs;
    public final long endMs;
    public final Context context;
    public final Object callback;
    public final VideoTrimDTO trimInfo;

    /**
     * The callback is stored untyped; mode 0 casts it to ResultCallback2 and every other mode to
     * MediaUploadListener, so the two must match or the cast fails after the trim.
     */
    public VideoTrimTask2(String sourcePath, String destPath, long startMs, long endMs,
                   Context context, VideoTrimDTO trimInfo, Object callback, int mode) {
        this.mode = mode;
        this.sourcePath = sourcePath;
        this.destPath = destPath;
        this.startMs = startMs;
        this.endMs = endMs;
        this.context = context;
        this.trimInfo = trimInfo;
        this.callback = callback;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        // Both branches do the same work; mode only matters once the result reaches onTrimResult.
        switch (mode) {
            case 0:
                return trimVideo();
            case 1:
            default:
                return trimVideo();
        }
    }

    public void onTrimResult(Boolean result) {
        switch (mode) {
            default: {
                super.onPostExecute(result);
                // trimVideo returns true on every path, so this passes whenever the task finishes
                // normally; the probe below is what judges the output.
                if (result != null && result) {
                    Bitmap frm = null;
                    long d = 0;
                    try {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(destPath);
                        // getFrameAtTime takes microseconds, so this asks for a frame near 2
                        // seconds; the duration metadata is text in milliseconds, and a missing
                        // value or unreadable file lands in the catch with d still 0.
                        frm = retriever.getFrameAtTime(2000000);
                        d = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                    // Example: a 4000 ms output with a frame keeps destPath, while a 1200 ms
                    // output, or one whose probe failed with d at 0, falls back to sourcePath.
                    if (d > 1500 && frm != null) {
                        trimInfo.setDstFile(destPath);
                    } else {
                        trimInfo.setDstFile(sourcePath);
                    }
                    AppUtils.compressAndUploadMedia(context, trimInfo, (MediaUploadListener) callback);
                }
                break;
            }
            case 0: {
                super.onPostExecute(result);
                if (result != null && result) {
                    Bitmap frm = null;
                    long d = 0;
                    try {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(destPath);
                        frm = retriever.getFrameAtTime(2000000);
                        d = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                    if (d > 1500 && frm != null) {
                        trimInfo.setDstFile(destPath);
                    } else {
                        trimInfo.setDstFile(sourcePath);
                    }
                    ChatFirebaseLogger.uploadVideo(context, trimInfo, (ResultCallback2) callback);
                }
                break;
            }
        }

    }

    @Override
    public void onPostExecute(Boolean result) {
        switch (mode) {
            case 1:
                 onTrimResult(result);
                break;
            case 0:
            default:
                onTrimResult(result);
                break;
        }
    }

    /**
     * Runs on the background thread; only IOException is caught, so any other exception from the
     * call escapes doInBackground and onPostExecute is never reached.
     */
    public Boolean trimVideo() {
        try {
        switch (mode) {
            case 1:
                VideoController.getInstance().a(sourcePath, destPath, startMs, endMs, 2, null);
                break;
            case 0:
            default:
                VideoController.getInstance().a(sourcePath, destPath, startMs, endMs, 2, null);
                break;
        }
        } catch (java.io.IOException e) {
            // A failed trim leaves no output file, which onTrimResult's file checks catch.
            e.printStackTrace();
        }
        return true;
    }
}
