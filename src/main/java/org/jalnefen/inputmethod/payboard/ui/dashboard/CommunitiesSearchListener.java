/*
 * Submits the CommunitiesFragment's query when the keyboard's search action fires and consumes
 * that event. Any other action returns false, so the TextView's default handling still runs.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.KeyEvent;
import android.widget.TextView;

public final class CommunitiesSearchListener implements TextView.OnEditorActionListener {
    public final CommunitiesFragment fragment;

    public CommunitiesSearchListener(CommunitiesFragment communitiesFragment) {
        this.fragment = communitiesFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 is the IME "search" action.
        if (i != 3) {
            return false;
        }
        this.fragment.setOnQueryTextSubmit();
        return true;
    }
}
