/*
 * Lets a caller wait, up to a fixed timeout, for a one-shot signal; an interruption is logged and
 * reported as not flushed.
 */
package io.sentry.hints;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class BlockingFlushHint implements e {
    public final CountDownLatch a;
    public final long b;
    public final ILogger c;

    public BlockingFlushHint(final long timeoutMillis, final ILogger logger) {
        this.b = timeoutMillis;
        // A count of one, so one countDown on a releases every waiter.
        this.a = new CountDownLatch(1);
        this.c = logger;
    }

    @Override
    public final boolean d() {
        try {
            return a.await(b, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up still sees it.
            Thread.currentThread().interrupt();
            c.log(SentryLevel.ERROR, "Exception while awaiting for flush in BlockingFlushHint", e);
            return false;
        }
    }
}
