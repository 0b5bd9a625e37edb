/*
 * One click listener class serves two FeedFragment controls, chosen by the action passed to the
 * constructor. Action 0 restarts the feed from the first page, and any other value scrolls the
 * grid back to the top.
 */
package app.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FeedClickListener implements View.OnClickListener {
    public final int action;
    public final FeedFragment owner;

    public FeedClickListener(FeedFragment feedFragment, int i) {
        this.action = i;
        this.owner = feedFragment;
    }

    public final void onClick(View view) {
        switch (this.action) {
            // Resetting loading and reachedEnd lets the scroll listener page again. The adapter is
            // told about the cleared list before loadFeeds runs, and it is null-checked because it
            // may not be set yet.
            case 0:
                FeedFragment feedFragment = this.owner;
                feedFragment.pageIndex = 0;
                feedFragment.retryLayout.setVisibility(View.GONE);
                feedFragment.loading = false;
                feedFragment.reachedEnd = false;
                feedFragment.items.clear();
                RecyclerView.Adapter adapter = feedFragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                feedFragment.loadFeeds(feedFragment.fragmentType);
                return;
            default:
                this.owner.recyclerView.smoothScrollToPosition(0);
                return;
        }
    }
}
