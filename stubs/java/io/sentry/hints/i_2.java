// Stand-in for Sentry's retryable hint under its shrunk name (not in the served jar): whether the
// event is to be sent again.
package io.sentry.hints;

public interface i_2 {

    void b(boolean retry);
}
