// Stand-in for an R8-merged work item of the libraries the app carried (not served under this
// name): a piece of work with its owner (a), argument (b) and kind (c). Kind 2 is Crashlytics'
// send-unsent-reports step, which hands back whether sending was allowed; no report is sent here.
// Kind 1 is the Facebook SDK's lock-on-get value (io.sentry.n2_2 kind 4): it computes the value
// (its argument) into the owner's b and then opens the owner's latch c. Kind 4 is Crashlytics'
// deferred start: the core (owner) starts with the settings (argument), handing back its task.
package com.facebook;

import java.util.concurrent.Callable;

public class j implements Callable<Object> {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public j(Object owner, Object argument, int kind) {
        this.a = owner;
        this.b = argument;
        this.c = owner;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        if (kind == 1) {
            io.sentry.n2_2 owner = (io.sentry.n2_2) a;
            try {
                owner.b = ((Callable<?>) b).call();
            } finally {
                ((java.util.concurrent.CountDownLatch) owner.c).countDown();
            }
            return null;
        }
        if (kind == 4) {
            return ((crashlytics.CrashlyticsCore) a).doBackgroundInitialization((com.google.firebase.crashlytics.internal.settings.a_2) b);
        }
        return b;
    }
}
