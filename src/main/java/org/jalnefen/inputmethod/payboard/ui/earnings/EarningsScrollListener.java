/*
 * Loads the next page of wallet history as the user scrolls down a list. On each downward scroll,
 * it first checks that the fragment's isFirstLoad flag is set and that no load is in progress. It
 * then compares the last visible row with the end of the fragment's transactions list, and calls
 * loadWalletHistory when that row is within three of the end.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
public final class EarningsScrollListener extends RecyclerView.OnScrollListener {
    public final DefaultWalletFragment fragment;

    public EarningsScrollListener(DefaultWalletFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        super.onScrolled(recyclerView, dx, dy);

        DefaultWalletFragment defaultWalletFragment = fragment;

        if (dy > 0 && defaultWalletFragment.isFirstLoad && !defaultWalletFragment.isLoading) {
            LinearLayoutManager linearLayoutManager = this.fragment.layoutManager;
            Intrinsics.checkNotNull(linearLayoutManager);
            int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

            // With 20 transactions, a load starts once row 17 or later is visible; with 3 or
            // fewer, any visible row meets the threshold.
            if (lastVisibleItemPosition >= this.fragment.transactions.size() - 3) {
                this.fragment.loadWalletHistory();
            }
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
    }
}
