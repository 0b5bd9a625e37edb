// Stand-in for the Facebook SDK's FacebookSdk under an R8 name (the served facebook-core holds it
// as com.facebook.FacebookSdk): its state read once the app has initialised the SDK, handed on to
// the served class.
package com.facebook;

import android.content.Context;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class k {
    /** The logging behaviours switched on. */
    public static final HashSet<LoggingBehavior> a = new HashSet<>(FacebookSdk.getLoggingBehaviors());
    /** The app id. */
    public static final String c = FacebookSdk.getApplicationId();
    /** The application context. */
    public static final Context h = FacebookSdk.getApplicationContext();

    private k() {
    }

    /** The SDK's background executor. */
    public static Executor a() {
        return FacebookSdk.getExecutor();
    }

    /** Whether the SDK logs for debugging. */
    public static boolean f() {
        return FacebookSdk.isDebugEnabled();
    }
}
