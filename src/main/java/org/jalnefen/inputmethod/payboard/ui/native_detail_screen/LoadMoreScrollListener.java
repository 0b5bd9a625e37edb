/*
 * Implements endless scrolling for a VideoCommentsFragment's comment list: a downward scroll that
 * reaches the last row appends a null placeholder row and asks the fragment for the next page.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final VideoCommentsFragment owner;

    public LoadMoreScrollListener(VideoCommentsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            // Fires only while no load is running and more pages exist; with 20 comments, last
            // visible position 19 passes the size-minus-one test.
            if (!owner.loading && owner.hasMore && owner.layoutManager.findLastVisibleItemPosition() >= owner.comments.size() - 1) {
                // Removes an existing trailing null first, so only one placeholder row is ever
                // present.
                if (owner.comments.size() > 0 && owner.comments.get(owner.comments.size() - 1) == null) {
                    owner.comments.remove(owner.comments.size() - 1);
                }
                owner.comments.add(null);
                owner.adapter.notifyDataSetChanged();
                owner.loadComments();
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
