/*
 * Keeps a two-dot page indicator in step with a card list. After each scroll it reads the first
 * fully visible position from the adapter's layout manager and highlights either dot one or dot
 * two.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class DotsScrollListener extends RecyclerView.OnScrollListener {
    public final HomeFragmentAdapter adapter;
    public final DashboardCardHolder holder;

    public DotsScrollListener(HomeFragmentAdapter homeFragmentAdapter, DashboardCardHolder dashboardCardHolder) {
        this.adapter = homeFragmentAdapter;
        this.holder = dashboardCardHolder;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstVisible = 0;
        try {
            // Any exception here, such as a missing layout manager, ends the update and leaves the
            // dots as they were.
            firstVisible = this.adapter.linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        } catch (Exception e) {
            e.getMessage();
            return;
        }
        try {
            // Only positions 0 and 2 switch the dots; 1, or -1 when no item is fully visible,
            // keeps the current state. For example, a scroll that leaves item 2 first and fully
            // visible selects dot two.
            if (firstVisible == 0) {
                this.holder.dot1Image.setImageResource(R.drawable.selected_dots);
                this.holder.dot2Image.setImageResource(R.drawable.unselected_dot);
            } else if (firstVisible == 2) {
                this.holder.dot1Image.setImageResource(R.drawable.unselected_dot);
                this.holder.dot2Image.setImageResource(R.drawable.selected_dots);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
