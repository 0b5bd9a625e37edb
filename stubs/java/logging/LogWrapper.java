// Stand-in for a Firebase Realtime Database internal (the library is not served): a component's
// logger, writing debug lines to logcat when debug logging is on.
package logging;

import android.util.Log;

public final class LogWrapper {
    public final String component;
    public boolean debugEnabled;

    public LogWrapper(String component) {
        this.component = component;
    }

    public boolean logsDebug() {
        return debugEnabled;
    }

    /** The same as logsDebug (the event raiser's name for it). */
    public boolean isDebugEnabled() {
        return logsDebug();
    }

    public void debug(String message, Throwable error) {
        Log.d(component, message, error);
    }
}
