package ui.tags;

import android.view.View;

import listeners.BaseViewClickListener;

import org.jalnefen.inputmethod.payboard.ui.create_post.SelectMainTagFragment;

public final class MainTagClickListener extends BaseViewClickListener {
    public final int index;
    public final SelectMainTagFragment fragment;

    public MainTagClickListener(SelectMainTagFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                fragment.onViewClicked(v);
                return;
            case 1:
                fragment.onViewClicked(v);
                return;
            case 2:
                fragment.onViewClicked(v);
                return;
            default:
                fragment.onViewClicked(v);
        }
    }
}
