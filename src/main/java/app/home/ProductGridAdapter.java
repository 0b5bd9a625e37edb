/*
 * Shows up to four merchandise products from one home-screen data object in a grid. A null product
 * slot gets view type 1 and a shimmer placeholder layout. A present product gets type 2 and the
 * full product layout, and on bind its image, discount badge, prices, name, fast-delivery tag,
 * rating and tap action are filled in. Texts come from StringResolver with the application's
 * languageStrings and fall back to b_2.i, with literal backslash-n turned into line breaks.
 */
package app.home;

import kotlin.text.StringsKt;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.background.StringResolver;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.app_home.ProductDTO;
import com.elrevik.common.utils.ScrollStateAware;

import java.util.Arrays;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class ProductGridAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Not null-checked. Count, type and bind all read its merchandise product list, so both the
     * object and the list must be non-null.
     */
    public final AppHomeDTO homeData;

    public ProductGridAdapter(Context context, AppHomeDTO homeData) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.homeData = homeData;
    }

    @Override
    public final int getItemCount() {
        // Caps the grid at four: 6 products give 4, 3 give 3, and 0 give 0.
        return this.homeData.getMerchandiseProducts().size() >= 4 ? 4 : this.homeData.getMerchandiseProducts().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductViewHolder holder = (ProductViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppHomeDTO homeData = this.homeData;
        ProductDTO productDTO = homeData.getMerchandiseProducts().get(position);
        // Null slots are shimmer rows and are left as inflated.
        if (productDTO == null) return;

        // The divider shows only at even positions when there is more than one item. With 4 items,
        // positions 0 and 2 show it and 1 and 3 hide it; a single item hides it.
        if (holder.divider != null) {
            (holder.divider).setVisibility((position % 2 == 1 || getItemCount() == 1) ? View.GONE : View.VISIBLE);
        }

        // A non-empty image URL is loaded with Glide and handed, with the placeholder drawable, to
        // b_2.r. An empty or null URL sets the placeholder directly, so a recycled cell drops its
        // old image.
        if (!TextUtils.isEmpty(productDTO.getDisplayImage())) {
            if (holder.productImage != null) {
                com.fasterxml.jackson.databind.node.b_2.r(R.drawable.placeholder_img,
                        Glide.with(this.context).load(productDTO.getDisplayImage()), holder.productImage);
            }
        } else {
            if (holder.productImage != null) {
                (holder.productImage).setImageResource(R.drawable.placeholder_img);
            }
        }

        // The badge appears only for a non-empty percentage, which fills the x_off format. For
        // example, "%s off" with "20" gives "20 off". Otherwise the badge is set to GONE.
        if (!TextUtils.isEmpty(productDTO.getDiscountPercentage())) {
            if (holder.discountBadge != null) {
                (holder.discountBadge).setVisibility(View.VISIBLE);
            }

            if (holder.discountBadge != null) {
                String format;
                if (context == null) {
                    format = "";
                } else {
                    Context applicationContext = context.getApplicationContext();
                    String localized;
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        localized = StringResolver.resolve(applicationContext, R.string.x_off,
                                ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                        if (localized == null) {
                            localized = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.x_off,
                                    "context.resources.getString(resName)");
                        }
                    } else {
                        localized = "";
                    }
                    format = StringsKt.replace(localized, "\\n", "\n", false);
                }
                String discountText = String.format(format,
                        Arrays.copyOf(new Object[]{productDTO.getDiscountPercentage()}, 1));
                Intrinsics.checkNotNullExpressionValue(discountText, "format(format, *args)");
                (holder.discountBadge).setText(discountText);
            }
        } else {
            if (holder.discountBadge != null) {
                (holder.discountBadge).setVisibility(View.GONE);
            }
        }

        // The selling price is the rs_symbol_only string followed by the group price. The MRP
        // below joins the same symbol with the marked price and is struck through by
        // ProductViewHolder.
        if (holder.sellingPrice != null) {
            StringBuilder builder = new StringBuilder();
            String symbol;
            if (context == null) {
                symbol = "";
            } else {
                Context applicationContext = context.getApplicationContext();
                String localized;
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    localized = StringResolver.resolve(applicationContext, R.string.rs_symbol_only,
                            ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                    if (localized == null) {
                        localized = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.rs_symbol_only,
                                "context.resources.getString(resName)");
                    }
                } else {
                    localized = "";
                }
                symbol = StringsKt.replace(localized, "\\n", "\n", false);
            }
            (holder.sellingPrice).setText(builder.append(symbol).append(productDTO.getGroupPrice()).toString());
        }

        if (holder.mrp != null) {
            StringBuilder builder = new StringBuilder();
            // Unlike the selling price, an application that is not ScrollStateAware leaves the
            // symbol as an empty string rather than reaching the else branch.
            String symbol = "";
            if (context != null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    symbol = StringResolver.resolve(applicationContext, R.string.rs_symbol_only,
                            ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                    if (symbol == null) {
                        symbol = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.rs_symbol_only,
                                "context.resources.getString(resName)");
                    }
                }
                symbol = StringsKt.replace(symbol, "\\n", "\n", false);
            }
            (holder.mrp).setText(builder.append(symbol).append(productDTO.getMarkedPrice()).toString());
        }
        if (holder.productName != null) {
            (holder.productName).setText((CharSequence) (productDTO.getProductName()));
        }

        // The fast-delivery tag shows only when getC91InventoryItem is true; otherwise it is GONE.
        if (holder.fastDelivery != null) {
            (holder.fastDelivery).setVisibility((productDTO.getC91InventoryItem() ? View.VISIBLE : View.GONE));
        }

        // Wires the tap action on the cell's parent view on every bind. It combines the home-level
        // type, click URL and data map with the product's own mini-app model and event name.
        AppUtils.openHomeActionDefault(context, (holder.parentLayout), homeData.getType(), homeData.getClickUrl(), homeData.getDataMap(), productDTO.getMiniAppModel(), productDTO.getEventName());

        boolean noRating;
        // An average rating of exactly 0.0 counts as no rating: the "no rating yet" text shows,
        // and the bar and count are hidden. Any other value shows the bar set to that rating and
        // the count in parentheses, for example 37 gives "(37)".
        if (productDTO.getAvgRating() == 0.0F) {
            noRating = true;
        } else {
            noRating = false;
        }

        if (noRating) {
            if (holder.noRatingYet != null) {
                (holder.noRatingYet).setVisibility(View.VISIBLE);
            }

            if (holder.ratingBar != null) {
                (holder.ratingBar).setVisibility(View.GONE);
            }

            if (holder.totalRating != null) {
                (holder.totalRating).setVisibility(View.GONE);
            }
        } else {
            if (holder.noRatingYet != null) {
                (holder.noRatingYet).setVisibility(View.GONE);
            }

            if (holder.ratingBar != null) {
                (holder.ratingBar).setVisibility(View.VISIBLE);
            }

            if (holder.totalRating != null) {
                (holder.totalRating).setVisibility(View.VISIBLE);
            }

            if (holder.ratingBar != null) {
                (holder.ratingBar).setRating(productDTO.getAvgRating());
            }

            if (holder.totalRating != null) {
                String ratingText = "(" + productDTO.getTotalRating() + ")";
                (holder.totalRating).setText((CharSequence) ratingText);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = this.context;
        View v;
        // Type 2 is a real product. Type 1, a null slot, and any other value get the shimmer
        // placeholder layout.
        if (viewType == 2) {
            v = (LayoutInflater.from(context)).inflate(R.layout.single_item_product_grid_in_home, parent, false);
        } else {
            v = (LayoutInflater.from(context)).inflate(R.layout.single_item_grid_product_shimmer, parent, false);
        }

        Intrinsics.checkNotNullExpressionValue(v, "view");
        return new ProductViewHolder(viewType, v);
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries become shimmer placeholders. The position is always below getItemCount, so
        // only the first four entries are read.
        return this.homeData.getMerchandiseProducts().get(position) == null ? 1 : 2;
    }
}
