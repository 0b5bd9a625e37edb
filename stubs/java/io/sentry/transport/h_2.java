// Stand-in for Sentry's current-time provider under its shrunk name (not in the served jar).
package io.sentry.transport;

public interface h_2 {

    long v();
}
