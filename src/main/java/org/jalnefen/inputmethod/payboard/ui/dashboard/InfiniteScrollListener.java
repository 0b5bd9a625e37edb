/*
 * Requests more feeds when a downward scroll brings the list within its last three items. The load
 * runs only while the fragment's firstPage flag is set and no load is already running.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import androidx.recyclerview.widget.RecyclerView;

public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final FeedsByTagFragmentOld fragment;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            FeedsByTagFragmentOld feedsByTagFragmentOld = this.fragment;
            if (feedsByTagFragmentOld.firstPage && !feedsByTagFragmentOld.loading
                    && feedsByTagFragmentOld.layoutManager.findLastVisibleItemPosition() > feedsByTagFragmentOld.feeds.size() - 3) {
                feedsByTagFragmentOld.loadFeeds();
            }
        }
    }

    public InfiniteScrollListener(FeedsByTagFragmentOld feedsByTagFragmentOld) {
        this.fragment = feedsByTagFragmentOld;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
    }
}
