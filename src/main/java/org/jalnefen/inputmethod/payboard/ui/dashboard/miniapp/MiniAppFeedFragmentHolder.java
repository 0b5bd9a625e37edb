/*
 * Holds one MiniAppFeedFragment reference that is set once in the constructor and cannot be
 * reassigned.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp;

public final class MiniAppFeedFragmentHolder {
    public final MiniAppFeedFragment fragment;

    public MiniAppFeedFragmentHolder(MiniAppFeedFragment fragment) {
        this.fragment = fragment;
    }
}
