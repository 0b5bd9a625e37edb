package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;

public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final GroupConnectionListFragment fragment;

    /**
     * Handles downward scrolls to trigger lazy load
     * when the last visible row is within three items of the end.
     *
     * @param recyclerView scrolled list
     * @param dx horizontal scroll delta
     * @param dy vertical scroll delta; positive means downward movement
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only downward scrolls can reach the end of the list, so upward or purely horizontal
        // moves never load.
        if (dy > 0) {
            GroupConnectionListFragment listFragment = this.fragment;
            boolean hasMore = listFragment.hasMore;

            if (hasMore) {
                boolean isLoading = listFragment.isLoading;

                // onScrolled fires many times per fling, and this guard keeps a second page
                // request from starting while one is in flight.
                if (!isLoading) {
                    int lastVisibleRow = listFragment.layoutManager.findLastVisibleItemPosition();
                    // For example, with 20 items a fetch starts once row 17 or later is visible.
                    // With three or fewer items, any downward scroll fetches.
                    if (lastVisibleRow >= listFragment.items.size() - 3) {
                        listFragment.fetchGroups();
                    }
                }
            }
        }
    }

    /**
     * Scroll-state hook; defers to the default behaviour.
     *
     * @param recyclerView scrolled list
     * @param newState scroll state code
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    public InfiniteScrollListener(GroupConnectionListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
