/*
 * Forwards each click to a ReferEarnFragment's onViewClicked, whatever index the listener was
 * built with. The butterknife debouncing base class delivers clicks through doClick and filters
 * rapid repeats.
 */
package app.network;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import org.jalnefen.inputmethod.payboard.ui.referearn.ReferEarnFragment;

public final class ReferEarnClickListener extends DebouncingOnClickListener {
    public final ReferEarnFragment fragment;
    public final int index;

    public ReferEarnClickListener(ReferEarnFragment referEarnFragment, int i) {
        this.index = i;
        this.fragment = referEarnFragment;
    }

    @Override
    public final void doClick(View view) {
        // Every branch makes the same call, so index does not change the outcome; onViewClicked
        // receives the clicked view.
        switch (this.index) {
            case 0:
                this.fragment.onViewClicked(view);
                return;
            case 1:
                this.fragment.onViewClicked(view);
                return;
            case 2:
                this.fragment.onViewClicked(view);
                return;
            default:
                this.fragment.onViewClicked(view);
        }
    }
}
