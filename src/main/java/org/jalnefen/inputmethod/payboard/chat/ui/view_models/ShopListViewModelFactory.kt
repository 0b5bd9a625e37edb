package org.jalnefen.inputmethod.payboard.chat.ui.view_models

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes ShopListFragment's view model over the application context. */
class ShopListViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ShopListViewModel(context.applicationContext) as T
}
