package org.jalnefen.inputmethod.payboard.ui.dashboard.home

import android.view.View

/** The product listing's retry button: reloads the category from its first page. */
class RetryClickListener(private val fragment: ProductListingFragmentHome) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.resetAndFetchData(true)
    }
}
