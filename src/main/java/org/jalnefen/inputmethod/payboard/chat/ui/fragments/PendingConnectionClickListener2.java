/*
 * Forwards debounced clicks to the pending connection activity's onViewClicked, where the clicked
 * view decides the action. Kind 0 and every other value take the same path, so kind does not
 * change the behavior.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
/**
 * On click listener to handle onclick event on
 * pending connection view.
 */
public final class PendingConnectionClickListener2 extends DebouncingOnClickListener {
    public final int kind;
    public final PendingConnectionListActivity activity;

    public PendingConnectionClickListener2(PendingConnectionListActivity activity, int kind) {
        this.kind = kind;

        this.activity = activity;
    }

    /**
     * The base class calls doClick only for clicks it does not debounce, so rapid repeated taps do
     * not all reach the activity.
     */
    @Override
    public final void doClick(View view) {
        switch (kind) {
            case 0:
            default:

                activity.onViewClicked(view);
                return;

            case 1:

                activity.onViewClicked(view);
                return;
        }
    }
}
