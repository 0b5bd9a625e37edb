package com.facebook;

import java.util.ArrayList;
import java.util.List;

import chain.ChainHook;

/**
 * A target that keeps the hooks registered on it, in order.
 */
public final class w_2 {
    public final List<ChainHook> hooks = new ArrayList<>();

    public void o(ChainHook hook) {
        hooks.add(hook);
    }
}
