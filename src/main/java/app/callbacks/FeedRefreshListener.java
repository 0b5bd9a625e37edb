/*
 * Swipe-to-refresh handler for AllStickersFragment: while the fragment is attached to an activity,
 * it hides the spinner at once and asks the fragment to reload its stickers.
 */
package app.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AllStickersFragment fragment;

    @Override
    public void onRefresh() {
        if (this.fragment.getActivity() != null) {
            this.fragment.swipeRefreshLayout.setRefreshing(false);
            this.fragment.reloadStickers();
        }

    }

    public FeedRefreshListener(AllStickersFragment fragment) {
        this.fragment = fragment;
    }
}
