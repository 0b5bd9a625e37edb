// Stand-in for a sentry-android internal under its shrunk name (not served): holds its shared
// instance.
package io.sentry.android.core;

import io.sentry.d2_2;

public final class q0_2 {
    public static final d2_2 a = new io.sentry.q2_2();

    private q0_2() {
    }
}
