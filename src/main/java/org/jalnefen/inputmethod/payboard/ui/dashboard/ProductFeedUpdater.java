/*
 * Runnable that stores a product listing into the last home item of a HomeFragment and redraws
 * that row, doing nothing once the fragment has no activity.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import androidx.compose.foundation.b_2;

import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.localmall.ProductListingDTOs;

import java.util.ArrayList;

public final class ProductFeedUpdater implements Runnable {
    public final HomeFragment fragment;
    public final ProductListingDTOs listing;

    public ProductFeedUpdater(HomeFragment homeFragment, ProductListingDTOs productListingDTOs) {
        this.fragment = homeFragment;
        this.listing = productListingDTOs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.fragment.getActivity() != null) {
            // homeItems must hold at least one item. The listing goes into the last entry, index
            // size minus 1 (4 in a five-item list), and that entry also gets the mini app looked
            // up from the listing's click URL.
            ArrayList arrayList = this.fragment.homeItems;
            ((AppHomeDTO) b_2.m(arrayList, -1)).setPersonalizedUserFeedDTOsPro2(this.listing);
            ((AppHomeDTO) arrayList.get(arrayList.size() - 1)).getPersonalizedUserFeedDTOsPro2().setMiniAppModel(HomeFragment.getMiniAppForUrl(this.listing.getClickUrl()));
            this.fragment.adapter.notifyItemChanged(arrayList.size() - 1);
        }
    }
}
