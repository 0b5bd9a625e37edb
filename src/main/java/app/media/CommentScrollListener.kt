/*
 * Starts loading the next comments page on a NewsLikeSheet when the user scrolls down near the end
 * of the list. The sheet's loading and canLoadMore flags gate each request, and a trailing null
 * entry is added to the list before loadComments runs.
 */
package app.media

import androidx.recyclerview.widget.RecyclerView

class CommentScrollListener(val viewModel: NewsLikeSheet) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only downward scrolls can trigger a load.
        if (dy > 0) {

            if (!viewModel.loading && viewModel.canLoadMore) {
                val visibleItemCount = viewModel.layoutManager?.findLastVisibleItemPosition()
                val totalItemCount = viewModel.comments!!.size
                // With 20 comments, loading starts once the last visible position is 19 or more.
                if (visibleItemCount!! >= totalItemCount - 1) {
                    // Any existing trailing null is removed first, so the list ends with a single
                    // null.
                    if (viewModel.comments!!.size > 0 && viewModel.comments!!.get(viewModel.comments!!.size - 1) == null) {
                        viewModel.comments!!.removeAt(viewModel.comments!!.size - 1)
                    }

                    viewModel.comments?.add(null)
                    viewModel.adapter?.notifyDataSetChanged()
                    viewModel.postId?.let {
                        viewModel.loadComments(it)
                    }

                }
            }
        }
    }
}
