// Stand-in for Sentry's submission-result hint under its shrunk name (not in the served jar):
// whether sending succeeded.
package io.sentry.hints;

public interface f_2 {

    void c(boolean success);
}
