/*
 * Loads the next page of a ReferEarnFragment's list when the user scrolls down near its end,
 * reading the fragment's hasMore, loading, layoutManager and items fields.
 */
package app.network;

import androidx.recyclerview.widget.RecyclerView;

import org.jalnefen.inputmethod.payboard.ui.referearn.ReferEarnFragment;

public final class ReferEarnScrollListener extends RecyclerView.OnScrollListener {
    public final ReferEarnFragment fragment;

    public ReferEarnScrollListener(ReferEarnFragment referEarnFragment) {
        this.fragment = referEarnFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        // Only downward scrolls count. A page is fetched when more may come, none is loading and
        // the last visible index passes size - 2; with 20 items, that means index 19.
        if (i2 > 0) {
            ReferEarnFragment referEarnFragment = this.fragment;

            if (referEarnFragment.hasMore && !referEarnFragment.loading && referEarnFragment.layoutManager.findLastVisibleItemPosition() > referEarnFragment.items.size() - 2) {
                ReferEarnFragment.fetchPage(referEarnFragment);
            }
        }
    }
}
