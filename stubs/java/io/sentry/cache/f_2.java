package io.sentry.cache;

import io.sentry.SentryOptions;

/** Stand-in for a later Sentry's PersistingScopeObserver (not in the served 6.4.0): the options whose scope cache it writes. */
public final class f_2 {
    public final SentryOptions a;

    public f_2(SentryOptions options) {
        this.a = options;
    }
}
