/*
 * Handles the two buttons of a favourite-shop row. Action 0 logs a buy event and opens the shop
 * URL; any other action logs a rating event and opens the review link. Both go through
 * HomeSectionAdapter.openUrl, and an empty link still logs the event but opens nothing.
 */
package app.home;

import android.text.TextUtils;
import android.view.View;

import com.elrevik.common.models.SellerShopDTO;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class SellerShopClickListener implements View.OnClickListener {
    public final int action;
    public final HomeSectionAdapter adapter;
    public final SellerShopDTO shop;

    public SellerShopClickListener(SellerShopDTO sellerShopDTO, HomeSectionAdapter homeSectionAdapter, int i) {
        action =i;
        shop =sellerShopDTO;
        adapter=homeSectionAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SellerShopDTO shop = this.shop;
                HomeSectionAdapter adapter = this.adapter;
                // Logged before the URL check, so clicks on shops without a URL are counted too.
                PayBoardIndicApplication.logFirebaseEvent("fav_shop_online_kareede");
                if (!TextUtils.isEmpty(shop.getShopUrl())) {
                    adapter.openUrl(shop.getShopUrl());
                    return;
                }
                return;
            default:
                SellerShopDTO shop2 = this.shop;
                HomeSectionAdapter adapter2 = this.adapter;
                PayBoardIndicApplication.logFirebaseEvent("fav_shop_rating_de");
                if (!TextUtils.isEmpty(shop2.getReviewLink())) {
                    adapter2.openUrl(shop2.getReviewLink());
                    return;
                }
                return;
        }
    }
}
