/*
 * Shows one home section whose items depend on the section's view type: mall brands, trending
 * videos or favourite seller shops. getItemCount and getItemViewType both branch on
 * homeData.getViewtype(), mapping brands to 2, trending videos to 3 and shops to 4, with 1 as the
 * fallback for a shimmer placeholder. onCreateViewHolder picks the layout by that number, and
 * HomeItemViewHolder looks up the matching views. onBindViewHolder recomputes the type and fills
 * the row. Shop buttons go through SellerShopClickListener back to openUrl.
 */
package app.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.background.StringResolver;
import callbacks.ItemClickListener;
import resources.ResourceUtils;
import app.status.StatusRequestOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fasterxml.jackson.databind.node.b_2;
import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.BrandDTO;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.SellerShopDTO;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.app_home.AppHomeDataViewType;

import org.jalnefen.inputmethod.payboard.firebasechat.ChatActionCallback;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class HomeSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public final Context context;
    public final AppHomeDTO homeData;
    /**
     * Built in the constructor with the localized please-wait message and shown by openUrl while
     * the mini app loads.
     */
    public final ProgressDialog progressDialog;


    public HomeSectionAdapter(@NonNull Context context, AppHomeDTO homeDataList) {
        this.context=context;
        homeData = homeDataList;
        // Created eagerly, so the context must be non-null even if openUrl is never called.
        progressDialog =new ProgressDialog(context);
        progressDialog.setMessage(ResourceUtils.getString(R.string.please_wait,context));
    }


    @Override
    public int getItemCount() {
        // A null section or an unlisted view type gives zero rows; for example, FAV_SHOP_ASYNC
        // with three shops gives three rows.
        if (homeData == null) {
            return  0;
        }

        if (homeData.getViewtype() == AppHomeDataViewType.TRENDING_VIDEO_ASYNC){
            return homeData.getTrendingVideos() == null ? 0 : homeData.getTrendingVideos().size();
        }
        if (homeData.getViewtype() == AppHomeDataViewType.MALL_BRANDS_CARD_ASYNC){
            return homeData.getBrandDTOList() == null ? 0 : homeData.getBrandDTOList().size();
        }

        if (homeData.getViewtype() == AppHomeDataViewType.FAV_SHOP_ASYNC){
            return homeData.getSellerShopDTOs() == null ? 0 : homeData.getSellerShopDTOs().size();
        }

        return  0;
    }

    @Override
    public int getItemViewType(int position) {
        // homeData is not null-checked here, because getItemCount returns 0 for a null section and
        // no position is then requested.
        AppHomeDataViewType appViewType=homeData.getViewtype();

        // A missing view type falls back to the shimmer row.
        if (appViewType == null){
            return 1;
        }

        switch (appViewType){
            case MALL_BRANDS_CARD_ASYNC:{
                // A null entry breaks out to the fallback 1: brands [A, null, B] give types 2, 1,
                // 2. The list is non-null here because getItemCount returns 0 otherwise.
                if (homeData.getBrandDTOList().get(position) != null) {
                    return 2;
                }
            }
            break;

            case TRENDING_VIDEO_ASYNC:{
                if (homeData.getTrendingVideos().get(position) != null) {
                    return 3;
                }
            }
            break;

            case FAV_SHOP_ASYNC:{
                if (homeData.getSellerShopDTOs().get(position) != null) {
                    return 4;
                }
            }
            break;

        }

        return 1;

    }

    /**
     * Opens the URL at once when mini app record 200 is already in the local database.
     */
    public void openUrl(String shopUrl) {
        if (context != null) {
            MiniAppModel data = AppDB.getInstance(context).miniAppModelDao().fetMiniAppData(200L);
            if (data != null) {
                AppUtils.openShop91Url(context, shopUrl);
            } else {
                ProgressDialog progressDialog = this.progressDialog;
                if (progressDialog != null) {
                    progressDialog.show();
                }
                // Otherwise the progress dialog is shown and AppUtils loads the mini app, given a
                // ChatActionCallback built from this adapter, the context, the URL and 1.
                AppUtils.loadMiniAppForChat(context, new ChatActionCallback(this, context, shopUrl, 1));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        Context context = this.context;
        // Type 2 inflates the brand card, 3 the trending card and 4 the favourite-shop card; any
        // other value gets the shimmer placeholder.
        if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.rv_item_shop_by_brand, parent, false);
        } else if (viewType == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.rv_item_shop_by_trending_view, parent, false);
        } else if (viewType == 4) {
            view = LayoutInflater.from(context).inflate(R.layout.rv_item_fav_shop, parent, false);
        } else{
            view = LayoutInflater.from(context).inflate(R.layout.single_item_grid_product_shimmer, parent, false);
        }
        // The view type goes to the holder so it looks up the ids of the layout just inflated.
        return new HomeItemViewHolder(viewType, view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        HomeItemViewHolder homeItemViewHolder = (HomeItemViewHolder) holder;

        // Recomputed from the position; it matches the holder's type as long as the data has not
        // changed since the holder was created.
        int viewType = getItemViewType(position);

        // Brand and trending rows use these two views; they are null for shop rows.
        TextView textView = homeItemViewHolder.brandName;
        ImageView imageView = homeItemViewHolder.brandImage;

        Context context = this.context;

        if (viewType == 2) {
            BrandDTO brandDTO = homeData.getBrandDTOList().get(position);
            if (brandDTO != null) {

                if(!TextUtils.isEmpty(brandDTO.getBrandLogo())){

                    // A non-empty logo URL is loaded as a bitmap through
                    // StringResolver.applyPlaceholder with the placeholder drawable; an empty logo
                    // loads the placeholder itself.
                    StringResolver.applyPlaceholder(R.drawable.placeholder_img,Glide.with(context).asBitmap())
                            .load(brandDTO.getBrandLogo()).into(imageView);

                }else{
                    Glide.with(context).load(R.drawable.placeholder_img).into(imageView);
                }

                if(! TextUtils.isEmpty(brandDTO.getName())){
                    if (textView != null) {
                        textView.setText(brandDTO.getName());
                    }
                }else if (textView != null) {
                    // Cleared so a recycled row does not keep the previous brand's name.
                    textView.setText("");
                }

                // The click action mixes section-level data (type, click URL, data map) with the
                // brand's own mini app and event name.
                AppUtils.openHomeActionDefault(
                        this.context,
                        homeItemViewHolder.parentLayout,
                        homeData.getType(),
                        homeData.getClickUrl(),
                        homeData.getDataMap(),
                        brandDTO.getMiniAppModel(),
                        brandDTO.getEventName()
                );

            }

        } else if (getItemViewType(position) == 3) {

            FeedLiteModel appTrendingDTO = homeData.getTrendingVideos().get(position);
            if (appTrendingDTO != null){
                try {

                    if (appTrendingDTO.getMediaUrl() != null) {
                        // The placeholder colour comes from the position via getStaggeredColor, so
                        // neighbouring cards can get different colours while images load.
                        Glide.with(context).asBitmap().load(appTrendingDTO.getMediaUrl()).apply(new StatusRequestOptions().placeholder(new ColorDrawable(AppUtils.getStaggeredColor(position, context)))).into(imageView);
                    } else {
                        Glide.with(context).load(new ColorDrawable(AppUtils.getStaggeredColor(position, context))).into(imageView);
                    }

                    if (!TextUtils.isEmpty(appTrendingDTO.getMessage())) {
                        if (textView != null) {
                            textView.setText(appTrendingDTO.getMessage());
                        }
                    } else if (textView != null) {
                        textView.setText("");
                    }

                    if (homeItemViewHolder.parentLayout != null) {
                        // The listener receives the adapter, position, feed item and 5.
                        homeItemViewHolder.parentLayout.setOnClickListener(new ItemClickListener(this, position, appTrendingDTO, 5));
                    }
                } catch (Exception e) {
                    // A failure is logged, and the row keeps whatever was set before the
                    // exception.
                    e.printStackTrace();
                }
            }

        } else if (getItemViewType(position) == 4) {

            // A null list, or a position at or past its end, leaves the row unbound: with three
            // shops, position 3 returns here.
            if (homeData.getSellerShopDTOs() == null || !(homeData.getSellerShopDTOs().size() > position)) {
                return;
            }

            Object obj = homeData.getSellerShopDTOs().get(position);
            // The cast assumes shop entries are SellerShopDTO; a null entry cannot reach this
            // point, because getItemViewType gives it type 1.
            SellerShopDTO sellerShopDTO = (SellerShopDTO) obj;

            if (homeItemViewHolder.shopName != null) {
                String shopName = sellerShopDTO.getShopName();
                if (shopName == null) {
                    shopName = "";
                }
                homeItemViewHolder.shopName.setText(shopName);
            }

            if (homeItemViewHolder.shopAddress != null) {
                String shopAddress = sellerShopDTO.getShopAddress();
                if (shopAddress == null) {
                    shopAddress = "";
                }
                homeItemViewHolder.shopAddress.setText(shopAddress);
            }


            if (!TextUtils.isEmpty(sellerShopDTO.getShopImage())) {
                if (homeItemViewHolder.shopImage != null) {
                    b_2.r(R.drawable.shop_placeholder, Glide.with(context).load(
                            sellerShopDTO.getShopImage()), homeItemViewHolder.shopImage);
                }
            } else if (homeItemViewHolder.shopImage != null) {
                // Without a shop image, the request loads the placeholder drawable itself and goes
                // to the same call as the image branch.
                RequestBuilder<Drawable> load = Glide.with(context).load(R.drawable.shop_placeholder);
                ImageView iconImageView = homeItemViewHolder.shopImage;
                b_2.r(R.drawable.shop_placeholder, load, iconImageView);
            }

            if (homeItemViewHolder.shopButton != null) {
                // Action 0 on the shop button opens the shop URL, and action 1 on the rating
                // layout opens the review link.
                homeItemViewHolder.shopButton.setOnClickListener(new SellerShopClickListener(sellerShopDTO, this, 0));
            }

            if (homeItemViewHolder.ratingLayout != null) {
                homeItemViewHolder.ratingLayout.setOnClickListener(new SellerShopClickListener(sellerShopDTO, this, 1));
            }

            if (homeItemViewHolder.ratingBar != null) {
                homeItemViewHolder.ratingBar.setRating(sellerShopDTO.getAverageRating());
            }
        }


    }
}
