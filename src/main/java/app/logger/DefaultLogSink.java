package app.logger;

import android.util.Log;

/**
 * The sink registered by {@link LogDispatcher#setLogLevel}: writes each line to logcat under the
 * "M91Ads" tag, prefixed with the calling class and method. Long lines are split into chunks,
 * since logcat truncates a single entry at about 4000 characters.
 */
public final class DefaultLogSink implements LogSink {
    private static final String TAG = "M91Ads";
    private static final int MAX_CHUNK = 4000;

    @Override
    public void print(String className, String methodName, String message) {
        String line = "[" + className + "][" + methodName + "] " + (message == null ? "" : message);
        for (int start = 0; start < line.length(); start += MAX_CHUNK) {
            Log.i(TAG, line.substring(start, Math.min(line.length(), start + MAX_CHUNK)));
        }
    }
}
