package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import clicklisteners.BaseViewClickListener;

/**
 * Routes clicks to the fragment; every type value currently calls the same onViewClicked.
 */
public final class FeedsByTagClickListener extends BaseViewClickListener {
    public final int type;
    public final FeedsByTagFragmentOld fragment;

    public FeedsByTagClickListener(FeedsByTagFragmentOld feedsByTagFragmentOld, int i) {
        super();
        this.type = i;
        this.fragment = feedsByTagFragmentOld;
    }

    @Override // clicklisteners.BaseViewClickListener
    public final void onViewClick(View view) {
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
