/*
 * Runs the fragment's full reset and reload when the user swipes down, unless the fragment is
 * detached.
 */
package org.jalnefen.inputmethod.payboard.ui.notification;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class NotificationListRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final NotificationListFragment fragment;

    public NotificationListRefreshListener(final NotificationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (this.fragment.getActivity() == null) return;
        // The swipe spinner is stopped at once; loading progress is instead shown by the
        // fragment's own progress bar during the reload.
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        this.fragment.resetAndReload();
    }
}
