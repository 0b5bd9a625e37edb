package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import clicks.BaseViewClickListener;

/**
 * Both type values forward to the same fragment handler, so type does not change behaviour.
 */
public final class FeedsByTagClickListener2 extends BaseViewClickListener {
    public final int type;
    public final FeedsByTagFragment fragment;

    public FeedsByTagClickListener2(FeedsByTagFragment feedsByTagFragment, int i2) {
        this.type = i2;
        this.fragment = feedsByTagFragment;
    }

    @Override
    public final void onViewClicked(View view) {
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
