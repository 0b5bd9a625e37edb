/*
 * Loads the next page of likes when the list is scrolled down to its last row. It appends a null
 * entry to comments as a loading placeholder, refreshes the adapter and then calls fetchLikes.
 */
package org.jalnefen.inputmethod.payboard.ui

import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(val fragment: LikeBottomSheet) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Upward and horizontal-only scrolls are ignored.
        if (dy > 0) {
            // A load starts only while no load is running, after initialization, and once the last
            // visible position reaches the last index, for example position 19 in a list of 20
            // entries.
            if (!fragment.loading && fragment.initialized && fragment.layoutManager!!.findLastVisibleItemPosition() >= fragment.comments?.size!! - 1) {
                if (fragment.comments?.size!! > 0) {
                    // drop a trailing loading placeholder before adding a new one
                    if (fragment.comments!![fragment.comments?.size!! - 1] == null) fragment.comments?.let {
                        it.removeAt(it.size - 1)
                    }
                }
                // The null entry sits at the end of the list and marks where the loading row goes.
                fragment.comments?.add(null)
                fragment.commentAdapter?.notifyDataSetChanged()
                if (fragment.postId != null) fragment.fetchLikes(fragment.postId!!.toLong())
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }
}
