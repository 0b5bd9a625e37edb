/*
 * Handles pull-to-refresh on the feed: while the fragment is attached, it hides the spinner at
 * once and calls resetAndReload; otherwise it does nothing.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FeedsRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    public final FeedsInFriendsFragment fragment;

    public FeedsRefreshListener(FeedsInFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        int stateFlags = FeedsInFriendsFragment.STATE_FLAGS;
        if (fragment.getActivity() != null) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.resetAndReload();
        }
    }
}
