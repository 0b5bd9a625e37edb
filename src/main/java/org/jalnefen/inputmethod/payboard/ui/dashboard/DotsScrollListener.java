package org.jalnefen.inputmethod.payboard.ui.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

/**
 * Keeps two page dots in step with a horizontal list as it scrolls.
 */
public final class DotsScrollListener extends RecyclerView.OnScrollListener {
    public final HomeFragmentAdapter adapter;
    public final DashboardCardHolder holder;

    public DotsScrollListener(HomeFragmentAdapter homeFragmentAdapter, DashboardCardHolder dashboardCardHolder) {
        this.adapter = homeFragmentAdapter;
        this.holder = dashboardCardHolder;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i2) {
        super.onScrollStateChanged(recyclerView, i2);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i2, int i3) {
        super.onScrolled(recyclerView, i2, i3);
        int i4 = 0;
        try {
            // If the layout manager is missing or fails, the dots are left unchanged.
            i4 = this.adapter.linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        } catch (Exception e2) {
            e2.getMessage();
            return;
        }
        try {
            // Only positions 0 and 2 change the dots. Position 1, or -1 when no item is fully
            // visible, keeps the current state.
            if (i4 == 0) {
                this.holder.dot1Image.setImageResource(R.drawable.selected_dots);
                this.holder.dot2Image.setImageResource(R.drawable.unselected_dot);
            } else if (i4 == 2) {
                this.holder.dot1Image.setImageResource(R.drawable.unselected_dot);
                this.holder.dot2Image.setImageResource(R.drawable.selected_dots);
            }
        } catch (Exception e3) {
            e3.getMessage();
        }
    }
}
