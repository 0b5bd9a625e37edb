package org.jalnefen.inputmethod.payboard.ui.dashboard.home

/** The product listing's "see all" of its new collection (ProductListingFragmentHome). */
interface SeeAllClickListener {
    fun onSeeAllClick()
}
