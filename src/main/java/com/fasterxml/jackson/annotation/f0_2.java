package com.fasterxml.jackson.annotation;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;

import callbacks.VideoTrimListener;

import org.jalnefen.inputmethod.payboard.utils.MediaUtils;

/**
 * Code of the app that the release build's optimizer moved into this package (no Jackson code):
 * the time-ago text, the video trim step and the in-app update manager.
 */
public final class f0_2 {
    private f0_2() {
    }

    /** The in-app update manager of the app (the Play Core stand-in's, see chat.AmountTextWatcher). */
    public static chat.AmountTextWatcher n(Context context) {
        return new chat.AmountTextWatcher(context);
    }

    /** How long ago {@code timeInMillis} was (see TimeAgoFormatter.formatTimeAgo). */
    public static String v(Context context, long timeInMillis) throws ParseException {
        return TimeAgoFormatter.formatTimeAgo(context, timeInMillis);
    }

    /**
     * Trims the video at {@code source} to [{@code startMs}, {@code endMs}] into {@code destination}
     * and reports the trimmed file's path to {@code listener}, or null when it could not be trimmed.
     */
    public static void J(Context context, Uri source, File destination, long startMs, long endMs, long durationMs, VideoTrimListener listener) {
        String trimmedPath;
        try {
            MediaUtils.trimVideo(new File(source.getPath()), destination, startMs, endMs);
            trimmedPath = destination.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            trimmedPath = null;
        }
        listener.onTrimmed(trimmedPath);
    }
}
