/*
 * Debounced click listener for a sub-tag view. Indices 0 to 3 and any other value all forward to
 * fragment.onViewClicked(v), so the stored index never changes the outcome and the fragment must
 * identify the tag from the clicked view itself.
 */
package ui.tags;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import org.jalnefen.inputmethod.payboard.ui.create_post.SelectSubTagFragment;

public final class SubTagClickListener extends DebouncingOnClickListener {
    public final int index;
    public final SelectSubTagFragment fragment;

    public SubTagClickListener(SelectSubTagFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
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
            case 3:
                fragment.onViewClicked(v);
                return;
            default:
                fragment.onViewClicked(v);
        }
    }
}
