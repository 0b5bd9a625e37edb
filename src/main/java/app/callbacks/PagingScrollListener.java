/*
 * Requests the next page of LatestStickerAdapter's user list for feedId on downward scrolls.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final LatestStickerAdapter adapter;
    public final String feedId;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Unlike FeedScrollListener, there is no distance-to-end check: any downward scroll loads
        // once the previous page has returned and hasMore is still true.
        if (dy > 0 && !this.adapter.loading && this.adapter.hasMore) {
            this.adapter.loadPage(this.feedId);
        }
    }

    public PagingScrollListener(LatestStickerAdapter adapter, String feedId) {
        this.adapter = adapter;
        this.feedId = feedId;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

}
