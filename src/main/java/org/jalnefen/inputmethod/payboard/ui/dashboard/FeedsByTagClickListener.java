/*
 * Forwards debounced clicks to the fragment's onViewClicked. The stored type code is switched on,
 * but code 0 and every other value reach the same handler.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
public final class FeedsByTagClickListener extends DebouncingOnClickListener {
    public final int type;
    public final FeedsByTagFragmentOld fragment;

    public FeedsByTagClickListener(FeedsByTagFragmentOld feedsByTagFragmentOld, int i) {
        super();
        this.type = i;
        this.fragment = feedsByTagFragmentOld;
    }

    @Override // clicklisteners.DebouncingOnClickListener
    public final void doClick(View view) {
        int i = this.type;
        FeedsByTagFragmentOld feedsByTagFragmentOld = this.fragment;
        switch (i) {
            case 0:
                feedsByTagFragmentOld.onViewClicked(view);
                return;
            default:
                feedsByTagFragmentOld.onViewClicked(view);
                return;
        }
    }
}
