package org.jalnefen.inputmethod.payboard.ui.dashboard.home

/** A subcategory tapped in the product listing's strip (ProductsSubCategoriesAdapter). */
interface SubCategoryClickCallback {
    fun onSubCategoryClick(subCategoryId: Int, name: String)
}
