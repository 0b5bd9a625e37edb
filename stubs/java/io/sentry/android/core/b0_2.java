// Stand-in for a sentry-android internal (sentry-android-core is not served): what tells the
// device's build (SDK level, emulator), with the logger it reports through.
package io.sentry.android.core;

import io.sentry.ILogger;

public final class b0_2 {
    public final ILogger a;

    public b0_2(ILogger logger) {
        this.a = logger;
    }
}
