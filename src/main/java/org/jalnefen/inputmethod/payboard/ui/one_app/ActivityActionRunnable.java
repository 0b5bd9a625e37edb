/*
 * Defers a call to AppUtils3.openById until the runnable executes. It then passes the fragment's
 * current activity with the stored id and flag, and does nothing if the fragment has no activity
 * at that moment.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import org.jalnefen.inputmethod.payboard.utils.AppUtils3;

public final class ActivityActionRunnable implements Runnable {

    public final long id;

    public final boolean flag;

    public final OneAppWebViewFragment
        fragment;

    public ActivityActionRunnable(OneAppWebViewFragment fragment, long id, boolean flag) {
        this.fragment = fragment;
        this.id = id;
        this.flag = flag;
    }

    @Override
    public final void run() {
        OneAppWebViewFragment fragment = this.fragment;
        if (fragment.getActivity() != null) {
            AppUtils3.openById(fragment.getActivity(), this.id, this.flag);
        }
    }
}
