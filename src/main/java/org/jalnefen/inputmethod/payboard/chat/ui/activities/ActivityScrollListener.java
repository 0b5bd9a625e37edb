/*
 * Triggers the next page load of GroupConnectionListActivity's connection list as the user scrolls
 * down near its end. It reads the activity's hasMoreData, isLoading, layoutManager and connections
 * fields and calls its loadConnections.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

public final class ActivityScrollListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
    public final GroupConnectionListActivity activity;

    @Override 
    public final void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override 
    public final void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward or sideways scrolls (dy of zero or less) never load. The threshold is three from
        // the end: with 20 connections, a last visible position of 17 or more loads; with an empty
        // list, size minus three is -3, so even -1 (no visible item) passes.
        if (dy > 0) {
            GroupConnectionListActivity groupConnectionListActivity = this.activity;
            if (groupConnectionListActivity.hasMoreData && !groupConnectionListActivity.isLoading && groupConnectionListActivity.layoutManager.findLastVisibleItemPosition() >= groupConnectionListActivity.connections.size() - 3) {
                groupConnectionListActivity.loadConnections();
            }
        }
    }

    public ActivityScrollListener(GroupConnectionListActivity groupConnectionListActivity) {
        this.activity = groupConnectionListActivity;
    }
}
