/*
 * Answers lookups through a delegate that starts empty. Until the delegate is set, lookup returns
 * the shared EMPTY value and the checks return false; once it is set, each call casts it to
 * SwitchableLogger and forwards.
 */
package app.checks;

import java.util.concurrent.atomic.AtomicReference;

import y5.n;

public final class SwitchableLogger implements LogDelegate {

    public static final j7.e EMPTY = new j7.e((h.a_2) null);

    /**
     * The AtomicReference lets the callback publish the delegate so that later calls on any thread
     * see it without locking.
     */
    public final AtomicReference<LogDelegate> delegate = new AtomicReference<>(null);

    public final l7.b_2 source;

    public SwitchableLogger(l7.b_2 source) {
        this.source = source;
        // The delegate is filled in once the source becomes available.
        ((n) source).a(new a6.c_2(this, 26));
    }

    public final j7.e lookup(String key) {
        LogDelegate logger = delegate.get();
        return logger == null ? EMPTY : ((SwitchableLogger) logger).lookup(key);
    }

    public final boolean isReady() {
        LogDelegate logger = delegate.get();
        return logger != null && ((SwitchableLogger) logger).isReady();
    }

    public final boolean hasEntry(String key) {
        LogDelegate logger = delegate.get();
        return logger != null && ((SwitchableLogger) logger).hasEntry(key);
    }
}
