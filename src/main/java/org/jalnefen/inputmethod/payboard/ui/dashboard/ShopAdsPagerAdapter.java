/*
 * Pages through a list of campaign ads in a ViewPager and builds each page on demand from one
 * shared layout. For each non-null campaign it first reports an impression through the AdLoader's
 * requester. It then shows one of three banners chosen by media type (1 shop, 3 product, 4 lead),
 * records the served ad in the local database, and fills texts, images and click listeners. Pages
 * are their own keys: instantiateItem adds and returns the inflated view, isViewFromObject
 * compares by equality, and destroyItem removes that view.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selderix.adresponse.CampaignDetailsDTO;
import com.selderix.logging.M91AdsLog;
import com.money91.R;
import com.elrevik.common.appdb.utils.AdUtils;
import com.elrevik.common.enums.AdNetwork;
import com.elrevik.common.models.ads.AdPosition;
import com.elrevik.common.models.ads.AdsType;
import com.elrevik.common.models.ads.UserAdServedData;

import ads.events.AdEventReporter;
import app.logger.LogDispatcher;
import ads2.ClickForwarder;
import app.background.StringResolver;
import nativeads.AdLoader;
import nativeads.AdRequester;
import resources.ResourceUtils;

import java.util.List;

public final class ShopAdsPagerAdapter extends PagerAdapter {
    /**
     * May be null; when it or its loader is null, pages are built without any impression report.
     */
    public final AdLoader adManager;
    public final Context context;
    /**
     * getCount follows this list's size, and a null entry still gets a page, left blank.
     */
    public final List<CampaignDetailsDTO> items;

    public ShopAdsPagerAdapter(Context context2, List<CampaignDetailsDTO> list, AdLoader adapterLifecycleCallbacks) {
        this.context = context2;
        this.items = list;
        this.adManager = adapterLifecycleCallbacks;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final CharSequence getPageTitle(int i) {
        // Every page has an empty title, so a tab strip tied to this pager shows no labels.
        return "";
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        // Matching holds because instantiateItem returns the page view itself as the key.
        return view.equals(obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        final CampaignDetailsDTO campaignDetailsDTO;
        // Inflated with attachToRoot false and added to the container explicitly at the end, so a
        // null item still fills its slot.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_shop_ads_home, viewGroup, false);
        if (this.items.get(i) != null) {
            campaignDetailsDTO = this.items.get(i);
            final ConstraintLayout productBanner = (ConstraintLayout) inflate.findViewById(R.id.productBanner);
            final ConstraintLayout shopBanner = (ConstraintLayout) inflate.findViewById(R.id.newShopBanner);
            final ConstraintLayout leadBanner = (ConstraintLayout) inflate.findViewById(R.id.leadAds);
            // All three banners start hidden so only the one matching the media type
            // is shown; other or unknown types leave the page blank.
            productBanner.setVisibility(View.GONE);
            shopBanner.setVisibility(View.GONE);
            leadBanner.setVisibility(View.GONE);
            AdLoader adapterLifecycleCallbacks = this.adManager;
            if (adapterLifecycleCallbacks != null) {
                String campaignIdentifier = campaignDetailsDTO.getCampaignIdentifier();
                AdRequester nativeAdLoader = adapterLifecycleCallbacks.loader;
                if (nativeAdLoader != null) {
                    LogDispatcher.log(M91AdsLog.AdLogEvent.LOAD_ATTEMPTED);
                    // The reporter is created lazily under the loader's lock so that concurrent
                    // page builds create only one. The impression call after it runs outside the
                    // lock.
                    synchronized (nativeAdLoader) {
                        if (nativeAdLoader.reporter == null) {
                            nativeAdLoader.reporter = new AdEventReporter(nativeAdLoader.context, nativeAdLoader.listener);
                        }
                    }
                    // The impression is reported when the page is built, before the media type is
                    // checked. A page that ends up blank still reports one, and so does a
                    // neighbouring page the ViewPager builds ahead of display.
                    nativeAdLoader.reporter.reportImpression(campaignIdentifier, nativeAdLoader.placementId);
                }
            }
            // getMediaType() is unboxed below, so a null media type leaves the page blank.
            if (campaignDetailsDTO.getMediaType() == null) {
                // No media type: all banners stay hidden.
            } else if (campaignDetailsDTO.getMediaType().intValue() == 1) {
                shopBanner.setVisibility(View.VISIBLE);
                // Records a served floating native banner. The product and lead branches use the
                // same numeric pair with their own ad type.
                AdUtils.saveAdServedInDB(this.context, new UserAdServedData(1L, 0L, AdNetwork.M91_NATIVE, AdsType.BANNER, AdPosition.FLOATING));
                final View findViewById = inflate.findViewById(R.id.parentLayout);
                final TextView nameText = (TextView) inflate.findViewById(R.id.bName);
                final TextView addressText = (TextView) inflate.findViewById(R.id.bAddress);
                final TextView titleText = (TextView) inflate.findViewById(R.id.bTitle);
                final TextView descriptionText = (TextView) inflate.findViewById(R.id.bDiscription);
                final TextView categoryText = (TextView) inflate.findViewById(R.id.bCategory);
                final TextView shopButton = (TextView) inflate.findViewById(R.id.bShopBtn);
                final ImageView bannerImage = (ImageView) inflate.findViewById(R.id.shopBannerImage);
                View findViewById2 = (LinearLayout) inflate.findViewById(R.id.bShopdiscription);
                // The button keeps its layout text unless the campaign supplies a button label.
                if (campaignDetailsDTO.getButtonInfo() != null && campaignDetailsDTO.getButtonInfo().getButtonLevel() != null) {
                    shopButton.setText(campaignDetailsDTO.getButtonInfo().getButtonLevel());
                }
                // The image comes from the first campaign media URL, or else from the shop image.
                // With neither, the view keeps its layout image. Each load shows the placeholder
                // while loading and again on error.
                if (campaignDetailsDTO.getCampaignMedia() != null && campaignDetailsDTO.getCampaignMedia().size() > 0 && !TextUtils.isEmpty(campaignDetailsDTO.getCampaignMedia().get(0).getMediaURL())) {
                    StringResolver.applyPlaceholder(R.drawable.placeholder_img, Glide.with(this.context).load(campaignDetailsDTO.getCampaignMedia().get(0).getMediaURL())).apply(new RequestOptions().error(R.drawable.placeholder_img)).into(bannerImage);
                } else if (campaignDetailsDTO.getShopDetailsDTO() != null && !TextUtils.isEmpty(campaignDetailsDTO.getShopDetailsDTO().getImage())) {
                    StringResolver.applyPlaceholder(R.drawable.ic_shop_placeholder, Glide.with(this.context).load(campaignDetailsDTO.getShopDetailsDTO().getImage())).apply(new RequestOptions().error(R.drawable.ic_shop_placeholder)).into(bannerImage);
                }
                // With shop details the description block is shown, and the category shows only
                // when both the category and its name exist.
                if (campaignDetailsDTO.getShopDetailsDTO() != null) {
                    findViewById2.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(campaignDetailsDTO.getShopDetailsDTO().getName())) {
                        nameText.setText(campaignDetailsDTO.getShopDetailsDTO().getName());
                    }
                    if (campaignDetailsDTO.getShopDetailsDTO().getAddress() != null && campaignDetailsDTO.getShopDetailsDTO().getAddress().getStreet() != null) {
                        addressText.setText(campaignDetailsDTO.getShopDetailsDTO().getAddress().getStreet());
                    }
                    if (campaignDetailsDTO.getShopDetailsDTO().getCategory() == null || campaignDetailsDTO.getShopDetailsDTO().getCategory().getName() == null) {
                        categoryText.setVisibility(View.GONE);
                    } else {
                        categoryText.setText(campaignDetailsDTO.getShopDetailsDTO().getCategory().getName());
                        categoryText.setVisibility(View.VISIBLE);
                    }
                } else {
                    findViewById2.setVisibility(View.GONE);
                    categoryText.setVisibility(View.GONE);
                }
                // An empty name clears the title explicitly rather than keeping the layout's text.
                if (!TextUtils.isEmpty(campaignDetailsDTO.getName())) {
                    titleText.setText(campaignDetailsDTO.getName());
                } else {
                    titleText.setText("");
                }
                if (!TextUtils.isEmpty(campaignDetailsDTO.getDescription())) {
                    descriptionText.setText(campaignDetailsDTO.getDescription());
                } else {
                    // A missing description falls back to the localized discount message.
                    descriptionText.setText(ResourceUtils.getString(R.string.heavy_discount_msg, this.context));
                }
                // The button gets a ClickForwarder built with the page root, and the root gets the
                // AdClickListener. The integer codes differ per banner: 1 and 0 here, 3 and 2 for
                // product, 2 and 1 for lead.
                shopButton.setOnClickListener(new ClickForwarder(1, findViewById));
                findViewById.setOnClickListener(new AdClickListener(this, campaignDetailsDTO, 0));
            } else if (campaignDetailsDTO.getMediaType().intValue() == 3) {
                productBanner.setVisibility(View.VISIBLE);
                AdUtils.saveAdServedInDB(this.context, new UserAdServedData(1L, 0L, AdNetwork.M91_NATIVE, AdsType.PRODUCT, AdPosition.FLOATING));
                final ImageView productImage = (ImageView) inflate.findViewById(R.id.productImage);
                final TextView productNameText = (TextView) inflate.findViewById(R.id.productName);
                final TextView sellingPriceText = (TextView) inflate.findViewById(R.id.sellingPrice);
                final TextView mrpText = (TextView) inflate.findViewById(R.id.mrpPrice);
                final TextView descriptionText = (TextView) inflate.findViewById(R.id.discription);
                final Button button = (Button) inflate.findViewById(R.id.actionBtn);
                final TextView shopNameText = (TextView) inflate.findViewById(R.id.pShopName);
                final TextView shopCategoryText = (TextView) inflate.findViewById(R.id.pShopCategory);
                final TextView titleText = (TextView) inflate.findViewById(R.id.title);
                View findViewById3 = (LinearLayout) inflate.findViewById(R.id.shopdiscription);
                final View findViewById4 = inflate.findViewById(R.id.parentLayout);
                if (campaignDetailsDTO.getButtonInfo() != null && campaignDetailsDTO.getButtonInfo().getButtonLevel() != null) {
                    button.setText(campaignDetailsDTO.getButtonInfo().getButtonLevel());
                }
                // The root and button listeners are attached before any product data is read, so
                // they exist even when product media is missing.
                findViewById4.setOnClickListener(new AdClickListener(this, campaignDetailsDTO, 2));
                button.setOnClickListener(new ClickForwarder(3, findViewById4));
                // Without shop details the shop block is hidden; a missing category leaves the
                // category text at its layout default.
                if (campaignDetailsDTO.getShopDetailsDTO() == null) {
                    findViewById3.setVisibility(View.GONE);
                } else {
                    findViewById3.setVisibility(View.VISIBLE);
                    shopNameText.setText(!TextUtils.isEmpty(campaignDetailsDTO.getShopDetailsDTO().getName()) ? campaignDetailsDTO.getShopDetailsDTO().getName() : "");
                    if (campaignDetailsDTO.getShopDetailsDTO().getCategory() != null && campaignDetailsDTO.getShopDetailsDTO().getCategory().getName() != null) {
                        shopCategoryText.setText(campaignDetailsDTO.getShopDetailsDTO().getCategory().getName());
                    }
                }
                // The product name, campaign name, description and prices are filled only when
                // product media exists; without it those views keep their layout defaults.
                if (campaignDetailsDTO.getProductMedia() != null) {
                    if (!TextUtils.isEmpty(campaignDetailsDTO.getProductMedia().getMediaURL())) {
                        StringResolver.applyPlaceholder(R.drawable.product_placeholder, Glide.with(this.context).load(campaignDetailsDTO.getProductMedia().getMediaURL())).apply(new RequestOptions().error(R.drawable.product_placeholder)).into(productImage);
                    }
                    if (!TextUtils.isEmpty(campaignDetailsDTO.getProductMedia().getProductName())) {
                        productNameText.setText(campaignDetailsDTO.getProductMedia().getProductName());
                    }
                    if (!TextUtils.isEmpty(campaignDetailsDTO.getDescription())) {
                        descriptionText.setText(campaignDetailsDTO.getDescription());
                    }
                    if (!TextUtils.isEmpty(campaignDetailsDTO.getName())) {
                        titleText.setText(campaignDetailsDTO.getName());
                    }
                    if (campaignDetailsDTO.getProductMedia().getSellingPrice() != null) {
                        sellingPriceText.setText(String.valueOf(campaignDetailsDTO.getProductMedia().getSellingPrice()));
                    }
                    if (campaignDetailsDTO.getProductMedia().getMrp() != null) {
                        mrpText.setText(String.valueOf(campaignDetailsDTO.getProductMedia().getMrp()));
                        // The MRP gets the strike-through flag added to its existing paint flags,
                        // so it reads as the crossed-out price next to the selling price.
                        mrpText.setPaintFlags(mrpText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }
            } else if (campaignDetailsDTO.getMediaType().intValue() == 4) {
                // The lead banner fills only a title and a button label.
                leadBanner.setVisibility(View.VISIBLE);
                AdUtils.saveAdServedInDB(this.context, new UserAdServedData(1L, 0L, AdNetwork.M91_NATIVE, AdsType.LEAD, AdPosition.FLOATING));
                final TextView titleText = (TextView) inflate.findViewById(R.id.lTitle);
                final Button button = (Button) inflate.findViewById(R.id.laBtn);
                final View findViewById5 = inflate.findViewById(R.id.parentLayout);
                if (campaignDetailsDTO.getButtonInfo() != null && campaignDetailsDTO.getButtonInfo().getButtonLevel() != null) {
                    button.setText(campaignDetailsDTO.getButtonInfo().getButtonLevel());
                }
                if (!TextUtils.isEmpty(campaignDetailsDTO.getName())) {
                    titleText.setText(campaignDetailsDTO.getName());
                } else {
                    titleText.setText("");
                }
                findViewById5.setOnClickListener(new AdClickListener(this, campaignDetailsDTO, 1));
                button.setOnClickListener(new ClickForwarder(2, findViewById5));
            }
        }
        // The page is added even for a null item or an unknown media type, so positions stay
        // aligned with getCount.
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // Removes the view that instantiateItem returned as this page's key.
        viewGroup.removeView((View) obj);
    }
}
