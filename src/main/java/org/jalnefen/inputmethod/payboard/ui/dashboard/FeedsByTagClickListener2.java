/*
 * Forwards debounced clicks to FeedsByTagFragment.onViewClicked. The type passed in does not
 * change the outcome, because both branches make the same call.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
/**
 * Butter Knife's DebouncingOnClickListener suppresses further clicks until its re-enable task runs
 * on the main thread, and routes accepted clicks to doClick.
 */
public final class FeedsByTagClickListener2 extends DebouncingOnClickListener {
    public final int type;
    public final FeedsByTagFragment fragment;

    public FeedsByTagClickListener2(FeedsByTagFragment feedsByTagFragment, int i2) {
        this.type = i2;
        this.fragment = feedsByTagFragment;
    }

    @Override
    public final void doClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.onViewClicked(view);
                return;
            default:
                this.fragment.onViewClicked(view);
                return;
        }
    }
}
