/*
 * On swipe-to-refresh, hides the spinner at once and resets the current tab, whose progress bar
 * then shows the reload; does nothing once detached from its activity.
 */
package org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class LockRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LockFeedScreen screen;
    public LockRefreshListener(LockFeedScreen screen) {
        this.screen = screen;
    }
    @Override
    public void onRefresh() {
        if (screen.getActivity() == null) return;

        screen.swipeRefreshLayout.setRefreshing(false);
        screen.resetFeed();
    }
}
