/*
 * Drives paging for a see-all product listing. On a downward scroll it checks the listing's
 * loading and has-more flags. If nothing is loading and more items exist, it asks for the next
 * page of the current category once the last visible row reaches the last loaded item. The listing
 * owns all of that state; this listener only reads it and calls loadPage.
 */
package app.tools;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import org.jalnefen.inputmethod.payboard.ui.dashboard.home.SeeAllProductListing;

public final class SeeAllScrollListener extends RecyclerView.OnScrollListener {
    public final SeeAllProductListing listing;

    public SeeAllScrollListener(SeeAllProductListing listing) {
        this.listing = listing;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // Only a positive dy, a downward scroll, can trigger a load; upward scrolls and
        // horizontal-only moves are ignored.
        if (dy > 0) {
            if (!this.listing.getLoading() && this.listing.getHasMore()) {
                LinearLayoutManager layoutManager = this.listing.getLayoutManager();
                Intrinsics.checkNotNull(layoutManager);
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                // Example: with 20 loaded items, a last visible position of 19 triggers the load
                // and 18 does not; with 0 items the bound is -1, so even NO_POSITION (-1) passes
                // and a load starts.
                if (lastItemPosition >= this.listing.getItems().size() - 1) {
                    this.listing.loadPage(this.listing.getCategoryId());
                }
            }
        }
    }
}
