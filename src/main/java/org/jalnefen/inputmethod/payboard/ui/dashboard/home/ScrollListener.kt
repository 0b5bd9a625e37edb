package org.jalnefen.inputmethod.payboard.ui.dashboard.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The product listing's paging: near the last row, the next page loads unless one is loading or none is left. */
class ScrollListener(private val fragment: ProductListingFragmentHome) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (dy > 0 && !fragment.isLoading && fragment.hasMore
            && manager.findLastVisibleItemPosition() >= fragment.appHomeData.size - 2) {
            fragment.apiFetchProductListing(fragment.categoryID)
        }
    }
}
