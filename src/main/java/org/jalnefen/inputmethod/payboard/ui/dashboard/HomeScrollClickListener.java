/*
 * Runs one of two click actions on a FeedFragment, chosen once at construction. The scroll action
 * reads the fragment's view binding again on every click rather than caching views. It therefore
 * always uses the current views and does nothing while the binding is null.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.VideoVerticalPagerBinding;

public final class HomeScrollClickListener implements View.OnClickListener {
    // 0 scrolls the feed back to the top, anything else resets it.
    public final int kind;
    public final FeedFragment owner;

    public HomeScrollClickListener(FeedFragment feedFragment, int i) {
        this.kind = i;
        this.owner = feedFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int pageIndex = FeedFragment.INITIAL_PAGE_INDEX;
                VideoVerticalPagerBinding videoVerticalPagerBinding = this.owner.binding;
                // A null binding yields a null list, and the scroll is skipped rather than
                // throwing; the arrow below is checked the same way.
                RecyclerView recyclerView = videoVerticalPagerBinding != null ? (RecyclerView) videoVerticalPagerBinding.recyclerTop : null;
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(0);
                }
                VideoVerticalPagerBinding videoVerticalPagerBinding2 = this.owner.binding;
                ImageView imageView = videoVerticalPagerBinding2 != null ? (ImageView) videoVerticalPagerBinding2.arrowImage : null;
                if (imageView != null) {
                    // The scroll-up arrow is hidden once the list heads back to the top.
                    imageView.setVisibility(View.GONE);
                    return;
                }
                return;
            // The same reset runs when DashboardReceiver gets a broadcast with kind 2.
            default:
                int initialIndex = FeedFragment.INITIAL_PAGE_INDEX;
                this.owner.resetFeed();
                return;
        }
    }
}
