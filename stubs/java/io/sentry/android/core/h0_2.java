// Stand-in for a sentry-android hint under its shrunk name (not served): a one-shot latch with its
// retry and result flags.
package io.sentry.android.core;

import java.util.concurrent.CountDownLatch;

public final class h0_2 {
    public boolean a;
    public boolean b;
    public CountDownLatch c = new CountDownLatch(1);
}
