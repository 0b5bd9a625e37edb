package app.registration;

import android.view.View;

import clicks.BaseViewClickListener;

import org.jalnefen.inputmethod.payboard.ui.registration.EnterCityFragment;

/**
 * Both modes forward the click to the fragment's onViewClicked, so the mode has no effect on
 * behaviour.
 */
public final class ViewClickDelegate extends BaseViewClickListener {
    public final int mode;
    public final EnterCityFragment fragment;

    public ViewClickDelegate(EnterCityFragment enterCityFragment, int i) {
        super();
        this.mode = i;
        this.fragment = enterCityFragment;
    }

    @Override
    public final void onViewClick(View view) {
        int i = this.mode;
        EnterCityFragment enterCityFragment = this.fragment;
        switch (i) {
            case 0:
                enterCityFragment.onViewClicked(view);
                return;
            default:
                enterCityFragment.onViewClicked(view);
                return;
        }
    }
}
