package org.jalnefen.inputmethod.payboard.ui.dashboard.home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The product listing's pull to refresh: reloads the category from its first page. */
class RefreshListener(private val fragment: ProductListingFragmentHome) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.resetAndFetchData(true)
    }
}
