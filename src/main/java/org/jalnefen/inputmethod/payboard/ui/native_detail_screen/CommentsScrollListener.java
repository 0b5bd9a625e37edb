/*
 * Requests the next page of comments for a CommentsFragment when the user scrolls to its last
 * item. It reads and sets the fragment's public fields (isLoading, isInitialized, comments,
 * currentPage). The reply goes to FragmentResponseCallback id 1, which clears isLoading, drops the
 * null tail entry, appends the page and advances currentPage.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

import network.RetrofitProvider;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import com.elrevik.common.rest.PayBoardApi;

public final class CommentsScrollListener extends RecyclerView.OnScrollListener {
    public final CommentsFragment fragment;

    public CommentsScrollListener(CommentsFragment commentsFragment) {
        fragment = commentsFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Fires only on downward scrolls with no request in flight. Example: with 10 entries, a
        // last visible position of 9 passes 9 >= 9. isInitialized turns false once a page comes
        // back empty, and that stops further requests.
        if (dy > 0 && !this.fragment.isLoading && this.fragment.isInitialized && this.fragment.layoutManager.findLastVisibleItemPosition() >= this.fragment.comments.size() - 1) {
            // A null tail entry left by an earlier attempt is removed first, so the list holds at
            // most one.
            if (this.fragment.comments.size() > 0 && this.fragment.comments.get(this.fragment.comments.size() - 1) == null) {
                this.fragment.comments.remove(this.fragment.comments.size() - 1);
            }

            this.fragment.comments.add(null);
            this.fragment.adapter.notifyDataSetChanged();

            if (this.fragment.getActivity() == null) {
                return;
            }

            if (AppUtils.isNetworkAvailable(this.fragment.getActivity().getApplicationContext())) {
                this.fragment.isLoading = true;
                RetrofitProvider.getInstance(this.fragment.getActivity()).create(PayBoardApi.class).getCommentsByContentId(this.fragment.postId, this.fragment.currentPage).enqueue(new FragmentResponseCallback(this.fragment, 1));
            } else {
                this.fragment.showRetryMessage(R.string.oops_no_internet, true);
            }
        }
    }
}
