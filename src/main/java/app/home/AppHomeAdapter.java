/*
 * Fills a RecyclerView with one home section taken from an AppHomeDTO. Its getViewtype() picks the
 * backing list: product listings, trending games or win-product-from-mall entries. getItemCount
 * reads that list's size. getItemViewType turns a non-null entry into 2, 3 or 4 and a null entry
 * into 1, and onCreateViewHolder inflates the matching row layout, with a shimmer layout for 1.
 * onBindViewHolder fills the row from the same entry and passes the section's click data, with the
 * entry's mini-app model and event name, to AppUtils.openHomeActionDefault, so null entries stay
 * as unfilled shimmer rows.
 */
package app.home;

import kotlin.text.StringsKt;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.databind.node.b_2;
import com.money91.R;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.app_home.AppHomeDataViewType;
import com.elrevik.common.models.app_home.ProductListDTO;
import com.elrevik.common.models.app_home.TrendingGame;
import com.elrevik.common.models.app_home.WinProductFromMallDTO;
import com.elrevik.common.utils.ScrollStateAware;

import java.util.Arrays;

import app.background.StringResolver;
import kotlin.jvm.internal.Intrinsics;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class AppHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for Glide loads, layout inflation, string lookup and the click action; the constructor
     * rejects a null value.
     */
    public final Context context;
    /**
     * Kept by reference and read again on every count, type and bind call, so a change to its view
     * type or lists shows only after the adapter is notified.
     */
    public final AppHomeDTO appHomeDTO;

    /**
     * appHomeDTO is not null-checked here, yet every other method dereferences it, so it must be
     * non-null.
     */
    public AppHomeAdapter(Context context, AppHomeDTO appHomeDTO) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.appHomeDTO = appHomeDTO;
    }

    /**
     * Casts every holder to ProductViewHolder3, which onCreateViewHolder always builds, and takes
     * the branch for the section's view type; a null entry at position binds nothing and leaves
     * the shimmer row as inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder3 viewHolder = (ProductViewHolder3) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        AppHomeDTO appHomeDTO = this.appHomeDTO;
        Context context = this.context;
        if (appHomeDTO.getViewtype() == AppHomeDataViewType.SAVE_ON_SHOP_ASYNC) {
            ProductListDTO product = appHomeDTO.getProductListingDTOs().get(position);
            if (product != null) {
                // Each holder field is null-checked before use, so a row layout without that view
                // just skips the step.
                View dividerView = viewHolder.dividerView;
                if (dividerView != null) {
                    // Odd positions hide the divider, as does a single-item list.
                    dividerView.setVisibility((position % 2 == 1 || getItemCount() == 1) ? View.GONE : View.VISIBLE);
                }
                // An empty or null URL sets the placeholder directly, which also clears an image
                // left by a recycled row; otherwise a Glide request for the URL goes to b_2.r with
                // the placeholder id.
                if (!TextUtils.isEmpty(product.getDisplayImage())) {
                    ImageView productImage = viewHolder.productImage;
                    if (productImage != null) {
                        b_2.r(R.drawable.placeholder_img, Glide.with(context).load(product.getDisplayImage()), productImage);
                    }
                } else {
                    ImageView productImage = viewHolder.productImage;
                    if (productImage != null) {
                        productImage.setImageResource(R.drawable.placeholder_img);
                    }
                }
                // The label is shown only for a non-empty percentage and hidden otherwise, so a
                // recycled row never keeps an earlier discount; the x_off string is a format
                // pattern taking the percentage as its only argument.
                if (!TextUtils.isEmpty(product.getDiscountPercentage())) {
                    TextView discountView = viewHolder.discountView;
                    if (discountView != null) {
                        discountView.setVisibility(View.VISIBLE);
                    }
                    if (discountView != null) {
                        String discountText = String.format(getLocalizedString(context, R.string.x_off), Arrays.copyOf(new Object[]{product.getDiscountPercentage()}, 1));
                        Intrinsics.checkNotNullExpressionValue(discountText, "format(format, *args)");
                        discountView.setText(discountText);
                    }
                } else {
                    TextView discountView = viewHolder.discountView;
                    if (discountView != null) {
                        discountView.setVisibility(View.GONE);
                    }
                }
                // Prices are the rs_symbol_only string followed by the value's plain string form,
                // with no decimal formatting, e.g. a Double of 499.0 appears as 499.0.
                TextView sellingPriceView = viewHolder.sellingPriceView;
                if (sellingPriceView != null) {
                    sellingPriceView.setText(getLocalizedString(context, R.string.rs_symbol_only) + product.getSellingPrice());
                }
                TextView mrpView = viewHolder.mrpView;
                // The MRP line falls back in order: MRP if above zero, else marked price if above
                // zero, else "--"; e.g. MRP 0.0 and marked price 799.0 show the marked price, and
                // both null show "--".
                if (product.getMrp() != null && product.getMrp().doubleValue() > 0.0) {
                    if (mrpView != null) {
                        mrpView.setText(getLocalizedString(context, R.string.rs_symbol_only) + product.getMrp());
                    }
                } else if (product.getMarkedPrice() != null && product.getMarkedPrice().doubleValue() > 0.0) {
                    if (mrpView != null) {
                        mrpView.setText(getLocalizedString(context, R.string.rs_symbol_only) + product.getMarkedPrice());
                    }
                } else if (mrpView != null) {
                    mrpView.setText("--");
                }
                TextView productNameView = viewHolder.productNameView;
                if (productNameView != null) {
                    productNameView.setText(product.getProductName());
                }
                // Set on every bind, so the fast-delivery view appears only for entries whose
                // getC91InventoryItem() is true.
                View view = viewHolder.fastDeliveryView;
                if (view != null) {
                    view.setVisibility(product.getC91InventoryItem() ? View.VISIBLE : View.GONE);
                }

                // The click uses the section-wide type, click URL and data map together with this
                // entry's own mini-app model and event name.
                AppUtils.openHomeActionDefault(this.context, viewHolder.parentView, appHomeDTO.getType(), appHomeDTO.getClickUrl(), appHomeDTO.getDataMap(), product.getMiniAppModel(), product.getEventName());
                // An average of exactly 0.0 counts as unrated and swaps in the no-rating view;
                // e.g. 4.5 shows the bar set to 4.5 and the text "(4.5)".
                boolean noRating = product.getAverageRating() == 0.0F;
                View noRatingView = viewHolder.noRatingView;
                RatingBar ratingBar = viewHolder.ratingBar;
                TextView totalRatingView = viewHolder.totalRatingView;
                if (!noRating) {
                    if (noRatingView != null) {
                        noRatingView.setVisibility(View.GONE);
                    }
                    if (ratingBar != null) {
                        ratingBar.setVisibility(View.VISIBLE);
                    }
                    if (totalRatingView != null) {
                        totalRatingView.setVisibility(View.VISIBLE);
                    }
                    if (ratingBar != null) {
                        ratingBar.setRating(product.getAverageRating());
                    }
                    if (totalRatingView != null) {
                        totalRatingView.setText("(" + product.getAverageRating() + ")");
                    }
                } else {
                    if (noRatingView != null) {
                        noRatingView.setVisibility(View.VISIBLE);
                    }
                    if (ratingBar != null) {
                        ratingBar.setVisibility(View.GONE);
                    }
                    if (totalRatingView != null) {
                        totalRatingView.setVisibility(View.GONE);
                    }
                }
            }
        } else if (this.appHomeDTO.getViewtype() == AppHomeDataViewType.SAVE_ON_GAMES_ASYNC) {
            TrendingGame trendingGame = this.appHomeDTO.getTrendingGames().get(position);
            if (trendingGame != null) {
                final View dividerView = viewHolder.dividerView;
                if (dividerView != null) {
                    // Unlike products there is no single-item case: positions 0, 2, 4 show the
                    // divider and 1, 3, 5 hide it.
                    dividerView.setVisibility(position % 2 == 1 ? View.GONE : View.VISIBLE);
                }
                if (!TextUtils.isEmpty(trendingGame.getIconImageUrl())) {
                    ImageView gameImageView = viewHolder.gameImageView;
                    if (gameImageView != null) {
                        b_2.r(R.drawable.placeholder_img, Glide.with(context).load(trendingGame.getIconImageUrl()), gameImageView);
                    }
                } else {
                    ImageView gameImageView = viewHolder.gameImageView;
                    if (gameImageView != null) {
                        gameImageView.setImageResource(R.drawable.placeholder_img);
                    }
                }
                TextView gameNameView = viewHolder.gameNameView;
                if (gameNameView != null) {
                    gameNameView.setText(trendingGame.getName());
                }
                AppUtils.openHomeActionDefault(this.context, viewHolder.parentView, this.appHomeDTO.getType(), this.appHomeDTO.getClickUrl(), this.appHomeDTO.getDataMap(), trendingGame.getMiniAppModel(), trendingGame.getEventName());
            }
        } else if (this.appHomeDTO.getViewtype() == AppHomeDataViewType.WIN_PRODUCT_FROM_MALL_ASYNC) {
            WinProductFromMallDTO winProductFromMallDTO = this.appHomeDTO.getWinProductFromMallDTOS().get(position);
            if (winProductFromMallDTO != null) {
                // This section fills only the image, title and click; it has no divider, price,
                // discount or rating.
                if (!TextUtils.isEmpty(winProductFromMallDTO.getImageUrl())) {
                    ImageView listProductImage = viewHolder.listProductImage;
                    if (listProductImage != null) {
                        b_2.r(R.drawable.placeholder_img, Glide.with(context).load(winProductFromMallDTO.getImageUrl()), listProductImage);
                    }
                } else {
                    ImageView listProductImage = viewHolder.listProductImage;
                    if (listProductImage != null) {
                        listProductImage.setImageResource(R.drawable.placeholder_img);
                    }
                }
                TextView listProductName = viewHolder.listProductName;
                if (listProductName != null) {
                    listProductName.setText(winProductFromMallDTO.getTitle());
                }
                AppUtils.openHomeActionDefault(this.context, viewHolder.parentView, this.appHomeDTO.getType(), this.appHomeDTO.getClickUrl(), this.appHomeDTO.getDataMap(), winProductFromMallDTO.getMiniAppModel(), winProductFromMallDTO.getEventName());
            }
        }
    }

    /**
     * Any type other than 2, 3 or 4 (getItemViewType's only other value is 1) gets the shimmer
     * layout; the view type goes to ProductViewHolder3 along with the inflated view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = this.context;
        View inflate;
        if (viewType == 2) {
            inflate = LayoutInflater.from(context).inflate(R.layout.single_item_product_grid_in_home, parent, false);
        } else if (viewType == 3) {
            inflate = LayoutInflater.from(context).inflate(R.layout.single_item_games_in_home, parent, false);
        } else if (viewType == 4) {
            inflate = LayoutInflater.from(context).inflate(R.layout.single_item_win_product_grid_in_home, parent, false);
        } else {
            inflate = LayoutInflater.from(context).inflate(R.layout.single_item_grid_product_shimmer, parent, false);
        }
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new ProductViewHolder3(viewType, inflate);
    }

    /**
     * A section of any other view type reports zero items, so no row is created or bound for it.
     */
    @Override
    public int getItemCount() {
        if (appHomeDTO.getViewtype() == AppHomeDataViewType.SAVE_ON_GAMES_ASYNC) {
            return appHomeDTO.getTrendingGames().size();
        }
        if (appHomeDTO.getViewtype() == AppHomeDataViewType.SAVE_ON_SHOP_ASYNC) {
            return appHomeDTO.getProductListingDTOs().size();
        }
        if (appHomeDTO.getViewtype() == AppHomeDataViewType.WIN_PRODUCT_FROM_MALL_ASYNC) {
            return appHomeDTO.getWinProductFromMallDTOS().size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        AppHomeDTO appHomeDTO = this.appHomeDTO;
        // Starts at 1 so a null entry maps to the shimmer layout; e.g. a games section with a null
        // entry at position 3 returns 1 there and 3 elsewhere.
        int i = 1;
        if (appHomeDTO.getViewtype() == AppHomeDataViewType.SAVE_ON_SHOP_ASYNC) {
            if (appHomeDTO.getProductListingDTOs().get(position) != null) {
                i = 2;
            }
        } else if (appHomeDTO.getViewtype() == AppHomeDataViewType.SAVE_ON_GAMES_ASYNC) {
            if (appHomeDTO.getTrendingGames().get(position) != null) {
                i = 3;
            }
        } else if (appHomeDTO.getViewtype() == AppHomeDataViewType.WIN_PRODUCT_FROM_MALL_ASYNC) {
            if (appHomeDTO.getWinProductFromMallDTOS().get(position) != null) {
                return 4;
            }
            return 1;
        }
        return i;
    }

    // Resolves a string through the application's localized strings, falling back to the regular resources.
    private static String getLocalizedString(Context context, int resId) {
        // A null context or an application context that is not ScrollStateAware yields an empty
        // string; otherwise StringResolver is asked first with the application's languageStrings,
        // and only a null result is handed to b_2.i with the context.
        if (context == null) {
            return "";
        }
        Context applicationContext = context.getApplicationContext();
        String text;
        if (applicationContext instanceof ScrollStateAware) {
            text = StringResolver.resolveString(applicationContext, resId,
                    ((PayBoardIndicApplication) applicationContext).languageStrings);
            if (text == null) {
                text = b_2.i(context, resId, "context.resources.getString(resName)");
            }
        } else {
            text = "";
        }
        // Each backslash followed by n in the text becomes a real line break, so a resource
        // holding that two-character sequence shows as two lines.
        return StringsKt.replace(text, "\\n", "\n", false);
    }
}
