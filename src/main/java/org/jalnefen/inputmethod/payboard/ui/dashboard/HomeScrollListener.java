/*
 * Lets pull-to-refresh on the home list start only when the list is scrolled to its very top, by
 * checking the first fully visible row on every scroll event.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class HomeScrollListener extends RecyclerView.OnScrollListener {

    public final HomeFragment fragment;

    public HomeScrollListener(HomeFragment mFragment) {
        this.fragment = mFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        HomeFragment fragments = fragment;
        // Exceptions from reading the layout manager, for example before it is set, are swallowed
        // so scrolling never crashes.
        try {
            int findFirstCompletelyVisibleItemPosition = fragments.layoutManager.findFirstCompletelyVisibleItemPosition();
            SwipeRefreshLayout swipeRefreshLayout = fragments.swipeRefreshLayout;
            // Before the refresh layout exists there is nothing to toggle.
            if (swipeRefreshLayout == null) {
                return;
            }
            // Position 0 means the first row is fully shown; any other value, including -1 when no
            // row is fully visible, turns refresh off.
            if (findFirstCompletelyVisibleItemPosition == 0) {
                swipeRefreshLayout.setEnabled(true);
            } else {
                swipeRefreshLayout.setEnabled(false);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
