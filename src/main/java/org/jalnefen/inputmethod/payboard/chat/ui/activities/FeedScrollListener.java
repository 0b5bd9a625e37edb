package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Tracks the first visible feed item when scrolling stops and requests the next page near the end of the list.
 */
public final class FeedScrollListener extends RecyclerView.OnScrollListener {
    public final FeedsInFriendsFragment fragment;

    public FeedScrollListener(FeedsInFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The row at the top when scrolling stops (kept for returning to the same place).
            fragment.firstVisiblePosition = fragment.layoutManager.findFirstVisibleItemPosition();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only downward scrolls can trigger paging.
        if (dy > 0) {
            new ArrayList<>();
            ArrayList feedItems = fragment.feedItems;
            boolean hasMore = fragment.hasMore;
            // Loading starts when the last visible row is within four of the list end. For
            // example, with 20 items, row 16 or later triggers it. A request in flight, or a feed
            // already marked as ended, blocks it.
            if (fragment.layoutManager.findLastVisibleItemPosition() >= feedItems.size() - 4 && !fragment.isRequesting && !hasMore) {
                // Loading footer shown until the next page arrives
                feedItems.add(null);
                // The footer is added before the request, and the response handler removes it when
                // it finds a trailing null.
                fragment.feedAdapter.notifyItemInserted(feedItems.size() - 1);
                fragment.loadMoreFeeds();
            }
        }
    }
}
