package com.facebook;

import java.util.ArrayList;
import java.util.List;

import chain.ChainHook;

/**
 * A target that keeps the hooks registered on it, in order. Kind 14 is transport-runtime's
 * builder of one priority's scheduling delays (its AutoValue builder is package private in the
 * served jar): the delta (b), the most a delay may grow to (c) and the flags (d), built by k().
 * Merged with Firebase Realtime Database pieces the app names so (app.dispatch.TaskDispatcher
 * kind 16): the platform (b the Android context, c the persistence keys used in this process, d the
 * Firebase app) and, kind 28, the repo's transaction queue tree.
 */
public final class w_2 {
    public final List<ChainHook> hooks = new ArrayList<>();
    public Object b;
    public Object c;
    public Object d;

    public w_2() {
    }

    public w_2(int kind) {
    }

    /** The delays collected so far; both must be set. */
    public app.scheduler.DelayBounds k() {
        if (b == null || c == null) {
            throw new IllegalStateException("Missing required properties: delta maxAllowedDelay");
        }
        return new app.scheduler.DelayBounds((Long) b, (Long) c);
    }

    public void o(ChainHook hook) {
        hooks.add(hook);
    }
}
