// Stand-in for a sentry-android internal under its shrunk name (sentry-android is not served): the
// holder of the options (b) whose logger a failed file action is reported to.
package io.sentry.android.core;

import io.sentry.SentryOptions;

public final class f_2 {
    public final SentryOptions b;

    public f_2(SentryOptions options) {
        this.b = options;
    }
}
