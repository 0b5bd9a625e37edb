/*
 * Starts the next like-list page fetch as the list scrolls down, using the fragment's isLoading
 * and hasMore flags to avoid overlapping requests and requests past the end.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollLoadListener extends RecyclerView.OnScrollListener
{
    public final LikeListFragment fragment;

    public ScrollLoadListener(LikeListFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        // Load the next page when scrolling down
        if(dy > 0)
        {
            LikeListFragment fragment = this.fragment;
            if(fragment.isLoading || (!fragment.hasMore))
                return;
            fragment.fetchLikedUsers(fragment.postId);
        }
    }
}
