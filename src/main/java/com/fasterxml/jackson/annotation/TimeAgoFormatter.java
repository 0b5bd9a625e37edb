package com.fasterxml.jackson.annotation;

import android.content.Context;

import java.text.ParseException;
import java.util.Date;

import stepcount.StepCountFragment;

/**
 * Time texts of the app (no Jackson code): how long ago something happened, and a spent duration.
 */
public final class TimeAgoFormatter {
    private TimeAgoFormatter() {
    }

    /**
     * How long ago {@code timeInMillis} was, in its largest non-zero unit, e.g. "5 mins ago"; the
     * sign of the difference is dropped, and under a second gives " ago".
     */
    public static String formatTimeAgo(Context context, long timeInMillis) throws ParseException {
        long diff = new Date().getTime() - new Date(timeInMillis).getTime();
        if (diff < 0) {
            diff = -diff;
        }
        long seconds = diff / 1000 % 60;
        long minutes = diff / (60 * 1000) % 60;
        long hours = diff / (60 * 60 * 1000) % 24;
        long days = diff / (24 * 60 * 60 * 1000);
        String text = "";
        if (seconds != 0) {
            text = seconds + " secs";
        }
        if (minutes != 0) {
            text = minutes + " mins";
        }
        if (hours != 0) {
            text = hours + " hours";
        }
        if (days != 0) {
            text = days + " days";
        }
        return text + " ago";
    }

    /** A spent time of {@code millis} in the app's duration format (see StepCountFragment.formatDuration). */
    public static String formatDuration(long millis) {
        return StepCountFragment.formatDuration((int) (millis / 1000));
    }
}
