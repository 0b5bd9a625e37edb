// Stand-in for a Sentry internal under an obfuscated name (a later Sentry than the served 6.4.0):
// its executor service: submit runs a task, h schedules one, w closes within a timeout, isClosed.
package io.sentry;

import java.util.concurrent.Future;

public interface m0_2 {
    Future submit(Runnable runnable);

    Future h(Runnable runnable);

    void w(long timeoutMillis);

    boolean isClosed();
}
