// Stand-in for Sentry's hint consumer under its shrunk name (not in the served jar): takes a hint.
package io.sentry.util;

public interface a_2 {

    void accept(Object hint);
}
