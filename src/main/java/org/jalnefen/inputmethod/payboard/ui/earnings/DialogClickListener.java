/*
 * Serves two click actions on an EarningsFragment: action 0 retries the data load, and any other
 * value finishes the fragment's activity. Both check getActivity() first, so a click that arrives
 * after the fragment is detached does nothing.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.app.Activity;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final EarningsFragment fragment;

    public DialogClickListener(EarningsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // Retry: hide the error view, show loading and load again
                if (fragment.getActivity() != null) {
                    // Either layout may be null and is then skipped; loadData() still runs.
                    View errorLayout = fragment.errorLayout;
                    if (errorLayout != null) {
                        errorLayout.setVisibility(View.GONE);
                    }
                    View loadingLayout = fragment.loadingLayout;
                    if (loadingLayout != null) {
                        loadingLayout.setVisibility(View.VISIBLE);
                    }
                    fragment.loadData();
                }
                return;
            }
            default: {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
        }
    }
}
