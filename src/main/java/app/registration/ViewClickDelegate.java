/*
 * Click listener that passes each click, with the clicked view, to the city fragment's
 * onViewClicked, whatever the mode. Because it extends the debouncing base class, that class calls
 * doClick in place of onClick and filters out rapid repeat clicks.
 */
package app.registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import org.jalnefen.inputmethod.payboard.ui.registration.EnterCityFragment;

public final class ViewClickDelegate extends DebouncingOnClickListener {
    public final int mode;
    public final EnterCityFragment fragment;

    public ViewClickDelegate(EnterCityFragment enterCityFragment, int i) {
        super();
        this.mode = i;
        this.fragment = enterCityFragment;
    }

    @Override
    public final void doClick(View view) {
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
