package io.sentry.cache;

import io.sentry.SentryOptions;

/** Stand-in for a later Sentry's PersistingOptionsObserver (not in the served 6.4.0): keeps option values in the options cache. */
public final class e {
    public final SentryOptions a;

    public e(SentryOptions options) {
        this.a = options;
    }

    /** Stores value as fileName in the options cache. */
    public void c(Object value, String fileName) {
        a_2.d(a, value, ".options-cache", fileName);
    }
}
