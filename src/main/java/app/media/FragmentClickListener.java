/*
 * Click handler for StateFragment views whose action code picks the result: 0 finishes the host
 * activity if there is one, and every other code calls the fragment's handleClick.
 */
package app.media;

import android.app.Activity;
import android.view.View;

import org.jalnefen.inputmethod.payboard.ui.news.StateFragment;

public final class FragmentClickListener implements View.OnClickListener {

    public final int action;
    public final StateFragment fragment;

    public FragmentClickListener(StateFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default:
                fragment.handleClick();
                return;
        }
    }
}
