// Stand-in for Sentry's hint fallback under its shrunk name (not in the served jar): told of a hint
// of another type than expected.
package io.sentry.util;

public interface b_2 {

    void h(Class expected, Object hint);
}
