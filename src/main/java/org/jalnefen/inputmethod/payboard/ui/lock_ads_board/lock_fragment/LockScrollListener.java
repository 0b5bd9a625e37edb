/*
 * Fetches the current tab's next page when the user scrolls down to its last row, unless a request
 * is pending or the tab is exhausted.
 */
package org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.FeedDataModels.FeedLiteModel;

import java.util.ArrayList;

public final class LockScrollListener extends RecyclerView.OnScrollListener {
    public final LockFeedScreen screen;
    public LockScrollListener(LockFeedScreen screen) {
        this.screen = screen;
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Only downward scrolls count, so scrolling back up never starts a load.
        if (dy > 0) {
            ArrayList<FeedLiteModel> items = new ArrayList<>();

            boolean exhausted = false;

            switch (screen.currentTab) {
                case LATEST:
                    items = screen.latestItems;
                    exhausted = screen.latestExhausted;
                    break;
                case TRENDING:
                    items = screen.trendingItems;
                    exhausted = screen.trendingExhausted;
                    break;

                case MINE:
                    items = screen.mineItems;
                    exhausted = screen.mineExhausted;
                    break;

                case FOLLOWERS:
                    items = screen.followersItems;
                    exhausted = screen.followersExhausted;
                    break;
            }

            // visibleItemCount holds the last visible position; with 10 items listSize is 9, so
            // seeing row 9 loads more while row 8 does not.
            int visibleItemCount = screen.layoutManager.findLastVisibleItemPosition();
            int listSize = items.size() - 1;

            if (visibleItemCount >= listSize) {
                // The loading flag, set in loadPosts, keeps further scroll events from sending
                // duplicate requests while one is pending.
                if (!screen.loading && !exhausted) {

                    screen.loadPosts();
                }
            }
        }
    }
}
