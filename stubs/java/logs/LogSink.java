// Stand-in for library internals under one invented name (not served): a merged class. Built with a
// tag it is Play Core's logger (warn, L for errors); with kind 14 it is the Firebase Realtime
// Database repo's snapshot of its .info data (app.dispatch.TaskDispatcher kind 16), kept by key.
package logs;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class LogSink {
    public final int kind;
    public final String tag;
    /** Kind 14: the .info values by key. */
    public final Map<Object, Object> values = new HashMap<>();

    public LogSink(int kind) {
        this.kind = kind;
        this.tag = null;
    }

    public LogSink(String tag) {
        this.kind = -1;
        this.tag = tag;
    }

    public void warn(String format, Object... args) {
        Log.w("PlayCore", tag + ": " + String.format(format, args));
    }

    public void L(String message) {
        Log.e("PlayCore", tag + ": " + message);
    }

    /** Kind 14: sets an .info value. */
    public void update(Object key, Object value) {
        values.put(key, value);
    }
}
