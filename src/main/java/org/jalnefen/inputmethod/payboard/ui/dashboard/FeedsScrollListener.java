/*
 * Watches the RecyclerView of a FeedsByTagFragment, whose layout manager reports one visible
 * position per span. Downward scrolling near the end of the fragment's items calls fetchFeed for
 * more, guarded by the fragment's refreshing and loading flags. When scrolling stops, the
 * positions from the smallest first-visible to the largest last-visible are scanned. Each ad item
 * among them that has a campaign id is passed to the adapter's adLoader.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.FeedDataModels.FeedLiteModel;

public final class FeedsScrollListener extends RecyclerView.OnScrollListener {

    public final FeedsByTagFragment fragment;

    public FeedsScrollListener(FeedsByTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only downward scrolling (dy > 0) can load more; upward scrolls and passes with dy 0 are
        // ignored.
        if (dy > 0) {
            final FeedsByTagFragment fragment = this.fragment;
            // More is fetched when the first span's last visible position passes items.size() - 5.
            // With 20 items, position 16 triggers it (16 > 15) and 15 does not. refreshing must be
            // true and loading false, so a fetch is not started while loading is set.
            if (fragment.refreshing && !fragment.loading && fragment.layoutManager.findLastVisibleItemPositions((int[])null)[0] > fragment.items.size() - 5) {
                fragment.fetchFeed();
            }
        }
    }

    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Tracking runs only after scrolling stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            final FeedsByTagFragment fragment = this.fragment;
            final int[] firstVisibleItemPositions = fragment.layoutManager.findFirstVisibleItemPositions((int[])null);
            final int[] lastVisibleItemPositions = fragment.layoutManager.findLastVisibleItemPositions((int[])null);
            int index = 0;
            int min;
            // Smallest first-visible position over all spans; a null or empty array gives -1.
            if (firstVisibleItemPositions != null && firstVisibleItemPositions.length != 0) {
                min = firstVisibleItemPositions[0];
                for (int i = 0; i < firstVisibleItemPositions.length; ++i) {
                    min = Math.min(firstVisibleItemPositions[i], min);
                }
            }
            else {
                min = -1;
            }
            int max;
            if (lastVisibleItemPositions != null && lastVisibleItemPositions.length != 0) {
                max = lastVisibleItemPositions[0];
                while (index < lastVisibleItemPositions.length) {
                    max = Math.max(lastVisibleItemPositions[index], max);
                    ++index;
                }
            }
            else {
                max = -1;
            }
            // -1 on either side means nothing is visible, so no item is checked.
            if (min > -1 && max > -1) {
                if (min > max) {
                    return;
                }
                // Report each visible ad item's campaign once scrolling stops.
                while (min <= max) {
                    // Positions index both fragment.items and adapter.items, so the two lists must
                    // keep the same order. For spans with firsts {3, 4} and lasts {7, 8}, the loop
                    // checks positions 3 through 8.
                    final FeedLiteModel feedLiteModel = fragment.items.get(min);
                    if (feedLiteModel != null && feedLiteModel.isAd()) {
                        final FeedAdapter adapter = fragment.adapter;
                        // Every link down to the product media must be non-null; otherwise the ad
                        // at this position is skipped.
                        if (adapter != null && adapter.adLoader != null && adapter.items != null && adapter.items.get(min) != null && fragment.adapter.items.get(min).getNativeProductAdDTO() != null && fragment.adapter.items.get(min).getNativeProductAdDTO().getProductMediaDTO() != null) {
                            fragment.adapter.adLoader.P(fragment.adapter.items.get(min).getNativeProductAdDTO().getProductMediaDTO().getCampaignId());
                        }
                    }
                    ++min;
                }
            }
        }
    }
}
