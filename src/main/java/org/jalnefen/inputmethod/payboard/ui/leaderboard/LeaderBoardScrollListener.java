/*
 * Shows the fragment's jump-to-top label once the user has scrolled past the first page of
 * leaderboard rows, and hides it otherwise. It reaches the fragment through the
 * LeaderBoardResponseCallback that created it.
 */
package org.jalnefen.inputmethod.payboard.ui.leaderboard;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LeaderBoardScrollListener extends RecyclerView.OnScrollListener {
    public final LeaderBoardResponseCallback callback;
    public final LinearLayoutManager layoutManager;

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // This is true when the last visible position is at least pageSize. With pageSize 20, last
        // visible position 19 hides the label and 20 shows it. An empty list reports -1, which
        // hides it for any non-negative pageSize.
        boolean canScrollVertically = layoutManager.findLastVisibleItemPosition() >= callback.fragment.pageSize;
        LeaderBoardChildFragment leaderBoardChildFragment = callback.fragment;
        if (canScrollVertically) {
            leaderBoardChildFragment.tvJumpToTop.setVisibility(View.VISIBLE);
        } else {
            leaderBoardChildFragment.tvJumpToTop.setVisibility(View.GONE);
        }
        super.onScrolled(recyclerView, dx, dy);
    }

    public LeaderBoardScrollListener(LeaderBoardResponseCallback leaderBoardResponseCallback, LinearLayoutManager linearLayoutManager) {
        super();
        this.callback = leaderBoardResponseCallback;
        this.layoutManager = linearLayoutManager;
    }
}
