// Stand-in for a Sentry internal under an obfuscated name (a later Sentry than the served 6.4.0):
// its transaction profiler: b starts and c stops profiling, r is told a transaction started, v
// that one finished (with its collected data, giving the trace data), close ends it.
package io.sentry;

import java.util.List;

public interface f0_2 {
    void b();

    void c();

    void close();

    void r(b3_2 transaction);

    q1_2 v(l0_2 transaction, List list);
}
