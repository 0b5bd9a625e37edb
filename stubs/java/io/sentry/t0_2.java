// Stand-in for a Sentry internal under its shrunk name (not in the served jar): hands back the
// value it holds.
package io.sentry;

public interface t0_2 {

    Object f();
}
