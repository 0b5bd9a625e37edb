package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import com.elrevik.common.models.chat.model.channel_model.ChannelShopCategory
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

/** A tapped shop category of ShopListFragment: its shops are loaded from the start. */
class CategoryClickListener(private val fragment: ShopListFragment, private val categories: List<ChannelShopCategory>) {
    fun onCategoryClick(position: Int) {
        if (position < 0 || position >= categories.size) {
            return
        }
        PayBoardIndicApplication.trackEvent("shop_category_selected")
        fragment.viewModel.loadShops(categories[position], true)
    }
}
