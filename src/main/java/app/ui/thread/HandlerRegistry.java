/*
 * Static holder for a main-looper UiThreadHandler and a shared raw HashMap named pending.
 */
package app.ui.thread;

import android.os.Looper;

import java.util.HashMap;

public abstract class HandlerRegistry {

    public static final UiThreadHandler mainHandler =
            new UiThreadHandler(Looper.getMainLooper(), 0);

    public static final HashMap pending = new HashMap();
}
