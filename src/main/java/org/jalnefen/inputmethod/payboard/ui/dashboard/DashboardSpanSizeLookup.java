/*
 * Sizes the cells of a FeedFragment's grid by reading the view type at each position from the
 * host's statusAdapter. The lookup keeps no state of its own beyond the host reference.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import androidx.recyclerview.widget.GridLayoutManager;

public final class DashboardSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final FeedFragment host;

    public DashboardSpanSizeLookup(FeedFragment host) {
        this.host = host;
    }

    @Override
    public final int getSpanSize(int position) {
        // Rows of view type 1 take both columns
        return this.host.statusAdapter.getItemViewType(position) == 1 ? 2 : 1;
    }
}
