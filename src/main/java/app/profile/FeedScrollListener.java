/*
 * Drives paging for FeedFragment by reading and writing its fields directly. On each downward
 * scroll that reaches the last item, while no load is running and the end has not been reached, it
 * advances pageIndex. It then puts a loader cell at the end of the list, refreshes the adapter and
 * calls loadFeeds.
 */
package app.profile;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.FeedDataModels.FeedLiteModel;

import java.util.ArrayList;

public final class FeedScrollListener extends RecyclerView.OnScrollListener {
    public final FeedFragment owner;

    public FeedScrollListener(FeedFragment feedFragment) {
        this.owner = feedFragment;
    }

    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
    }

    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        FeedFragment feedFragment = this.owner;
        if (feedFragment.layoutManager.findLastVisibleItemPosition() > 8) {
            feedFragment.scrollToTopView.setVisibility(View.GONE);
        } else {
            feedFragment.scrollToTopView.setVisibility(View.GONE);
        }
        // Example: with 30 items and the last visible position at 29 while scrolling down, a load
        // starts. At position 28, or with a dy of 0 or less, nothing happens.
        if (i2 <= 0 || feedFragment.loading || feedFragment.reachedEnd || feedFragment.layoutManager.findLastVisibleItemPosition() < feedFragment.items.size() - 1) {
            return;
        }
        feedFragment.pageIndex++;
        if (feedFragment.items.size() > 0 && ((FeedLiteModel) com.fasterxml.jackson.databind.node.b_2.g(feedFragment.items, 1)).isLoader()) {
            ArrayList arrayList = feedFragment.items;
            arrayList.remove(arrayList.size() - 1);
        }
        FeedLiteModel feedLiteModel = new FeedLiteModel();
        feedLiteModel.setLoader(true);
        feedFragment.items.add(feedLiteModel);
        feedFragment.adapter.notifyDataSetChanged();
        feedFragment.loadFeeds(feedFragment.fragmentType);
    }
}
