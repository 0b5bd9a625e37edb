/*
 * Static holders shared across the app: one UiThreadHandler on the main looper, built with
 * argument 1, and a raw HashMap.
 */
package app.threading;

import android.os.Looper;

import app.ui.thread.UiThreadHandler;

import java.util.HashMap;

public abstract class MainThreadRegistry {

    public static final UiThreadHandler mainHandler = new UiThreadHandler(Looper.getMainLooper(), 1);
    public static final HashMap registry = new HashMap();
}
