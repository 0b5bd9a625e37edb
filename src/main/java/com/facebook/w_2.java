package com.facebook;

import java.util.ArrayList;
import java.util.List;

import chain.ChainHook;

/**
 * A target that keeps the hooks registered on it, in order. Merged with Firebase Realtime Database
 * pieces the first commit names so (app.dispatch.TaskDispatcher kind 16): the platform (b the
 * Android context, c the persistence keys used in this process, d the Firebase app) and, kind 28,
 * the repo's transaction queue tree.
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

    public void o(ChainHook hook) {
        hooks.add(hook);
    }
}
