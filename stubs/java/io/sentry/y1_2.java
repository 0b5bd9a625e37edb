// Stand-in for Sentry's options configuration callback under its shrunk name (not in the served
// jar): told the options to set before Sentry starts.
package io.sentry;

public interface y1_2 {

    void b(SentryOptions options);
}
