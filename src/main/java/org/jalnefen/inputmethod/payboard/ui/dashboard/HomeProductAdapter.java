/*
 * Adapter that shows the merchandise products of one AppHomeDTO as a list of cards, reading the
 * list from the DTO on every call instead of keeping its own copy. A null entry becomes a shimmer
 * placeholder row (view type 1) and a non-null entry becomes a full card (view type 2); binding
 * does nothing for placeholders. For cards, binding loads the image, then fills the discount,
 * prices, buyer count and name using localized templates taken from the application's language
 * table. Last it wires clicks: the default home action first and, when a listener was supplied, an
 * ItemClickListener on the card's parent layout.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import kotlin.text.StringsKt;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.background.StringResolver;
import callbacks.ItemClickListener;
import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.app_home.ProductDTO;
import com.elrevik.common.utils.ScrollStateAware;

import listeners.PositionListener;

import java.util.Arrays;


import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.firebasechat.BannerClickListener;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class HomeProductAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final AppHomeDTO home;
    /**
     * Null unless the three-argument constructor is used; when null, the ItemClickListener step in
     * onBindViewHolder is skipped.
     */
    public PositionListener chatListener;

    public HomeProductAdapter(Context context, AppHomeDTO home) {
        super();
        this.context = context;
        this.home = home;
    }

    /**
     * Stores the BannerClickListener in a PositionListener field, so that type must be usable as
     * one. The two-argument constructor sets context and home first.
     */
    public HomeProductAdapter(Context context, AppHomeDTO home, BannerClickListener bannerClickListener) {
        this(context, home);
        this.chatListener = bannerClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for a null product and 2 otherwise, so a list [p, null, q] gives types 2, 1,
        // 2. RecyclerView reuses a holder only for rows of the same view type, so a recycled
        // type-2 holder is bound to type-2 rows.
        return this.home.getMerchandiseProducts().get(position) == null ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 2 gets the shimmer layout, so a new value returned by
        // getItemViewType must also be handled here.
        View view = viewType == 2
                ? LayoutInflater.from(this.context).inflate(R.layout.single_item_horizontal_product, parent, false)
                : LayoutInflater.from(this.context).inflate(R.layout.single_item_horizontal_product_shimmer, parent, false);
        return new ProductViewHolder(viewType, view);
    }

    @Override
    public int getItemCount() {
        // The count includes null placeholder entries. Changes to the DTO's list only show up
        // after the usual RecyclerView notify calls.
        return this.home.getMerchandiseProducts().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String value;
        String stringResourcePrefixedAlternate;
        String format;
        // The cast relies on onCreateViewHolder, which creates only ProductViewHolder instances.
        ProductViewHolder vh = (ProductViewHolder) holder;
        final AppHomeDTO appHomeDto = this.home;
        final ProductDTO dOProduct = appHomeDto.getMerchandiseProducts().get(position);
        // A null entry returns without touching the holder, leaving the shimmer layout as it was
        // inflated.
        if (dOProduct != null) {
            if (!TextUtils.isEmpty(dOProduct.getDisplayImage())) {
                ImageView imageView = vh.productImage;
                if (imageView != null) {
                    com.fasterxml.jackson.databind.node.b_2.r(R.drawable.placeholder_img, Glide.with(this.context).load(dOProduct.getDisplayImage()), imageView);
                }
            } else {
                // Setting the placeholder explicitly stops a recycled holder from showing the
                // previous product's image when this product has none.
                ImageView imageView = vh.productImage;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.placeholder_img);
                }
            }
            // Visibility is set both ways because holders are reused.
            if (!TextUtils.isEmpty(dOProduct.getDiscountPercentage())) {
                TextView textView = vh.discountText;
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
                TextView discountText = vh.discountText;
                if (discountText != null) {
                    // With no context the template is empty, so the label ends up with no text
                    // instead of throwing.
                    if (this.context == null) {
                        value = "";
                    } else {
                        // Localized string from the app's language table, falling back to the resource
                        String resolved = "";
                        Context currentContext = this.context.getApplicationContext();
                        // The language table is searched only when the application context passes
                        // this check. Otherwise resolved keeps its empty starting value, and
                        // neither the table nor b_2.i is consulted.
                        if (currentContext != null && currentContext instanceof ScrollStateAware) {
                            PayBoardIndicApplication payBoardIndicApplication = (PayBoardIndicApplication) currentContext;
                            resolved = StringResolver.resolve(currentContext, R.string.x_off, payBoardIndicApplication.languageStrings);
                            if (resolved == null) {
                                resolved = com.fasterxml.jackson.databind.node.b_2.i(this.context, R.string.x_off, "context.resources.getString(resName)");
                            }
                        }
                        // Turns each stored two-character backslash-n sequence into a real line
                        // break, so a template holding it before OFF prints OFF on a second line.
                        value = StringsKt.replace(resolved, "\\n", "\n", false);
                    }
                    // The template receives the discount as its only argument. With a template
                    // like "%s OFF" and a discount of "20%", the label reads "20% OFF".
                    format = String.format(value, Arrays.copyOf(new Object[]{dOProduct.getDiscountPercentage()}, 1));
                    discountText.setText(format);
                }
            } else {
                TextView textView = vh.discountText;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
            }
            TextView sellingPriceText = vh.sellingPriceText;
            if (sellingPriceText != null) {
                StringBuilder sb = new StringBuilder();
                if (this.context == null) {
                    stringResourcePrefixedAlternate = "";
                } else {
                    String resolved = "";
                    Context currentContext = this.context.getApplicationContext();
                    if (currentContext != null && currentContext instanceof ScrollStateAware) {
                        PayBoardIndicApplication payBoardIndicApplication = (PayBoardIndicApplication) currentContext;
                        resolved = StringResolver.resolve(currentContext, R.string.rs_symbol_only, payBoardIndicApplication.languageStrings);
                        if (resolved == null) {
                            resolved = com.fasterxml.jackson.databind.node.b_2.i(this.context, R.string.rs_symbol_only, "context.resources.getString(resName)");
                        }
                    }
                    stringResourcePrefixedAlternate = StringsKt.replace(resolved, "\\n", "\n", false);
                }
                // The currency symbol is concatenated rather than formatted: a symbol "₹" and a
                // group price of 499 give "₹499".
                sellingPriceText.setText(sb.append(stringResourcePrefixedAlternate).append(dOProduct.getGroupPrice()).toString());
            }
            TextView marketPriceText = vh.marketPriceText;
            if (marketPriceText != null) {
                StringBuilder sb = new StringBuilder();
                if (this.context == null) {
                    stringResourcePrefixedAlternate = "";
                } else {
                    String resolved = "";
                    Context currentContext = this.context.getApplicationContext();
                    if (currentContext != null && currentContext instanceof ScrollStateAware) {
                        PayBoardIndicApplication payBoardIndicApplication = (PayBoardIndicApplication) currentContext;
                        resolved = StringResolver.resolve(currentContext, R.string.rs_symbol_only, payBoardIndicApplication.languageStrings);
                        if (resolved == null) {
                            resolved = com.fasterxml.jackson.databind.node.b_2.i(this.context, R.string.rs_symbol_only, "context.resources.getString(resName)");
                        }
                    }
                    stringResourcePrefixedAlternate = StringsKt.replace(resolved, "\\n", "\n", false);
                }
                // Repeats the symbol lookup from the selling price but appends the marked price
                // instead; the two labels differ only in which price follows the symbol.
                marketPriceText.setText(sb.append(stringResourcePrefixedAlternate).append(dOProduct.getMarkedPrice()).toString());
            }
            TextView peopleBoughtText = vh.peopleBoughtText;
            if (peopleBoughtText != null) {
                if (this.context == null) {
                    stringResourcePrefixedAlternate = "";
                } else {
                    String resolved = "";
                    Context currentContext = this.context.getApplicationContext();
                    if (currentContext != null && currentContext instanceof ScrollStateAware) {
                        PayBoardIndicApplication payBoardIndicApplication = (PayBoardIndicApplication) currentContext;
                        resolved = StringResolver.resolve(currentContext, R.string.x_people_bought_this, payBoardIndicApplication.languageStrings);
                        if (resolved == null) {
                            resolved = com.fasterxml.jackson.databind.node.b_2.i(this.context, R.string.x_people_bought_this, "context.resources.getString(resName)");
                        }
                    }
                    stringResourcePrefixedAlternate = StringsKt.replace(resolved, "\\n", "\n", false);
                }
                // The buyer count is converted with String.valueOf before formatting, so the
                // template's placeholder receives text; for example, 1200 becomes "1200".
                format = String.format(stringResourcePrefixedAlternate, Arrays.copyOf(new Object[]{String.valueOf(dOProduct.getPeopleBought())}, 1));
                peopleBoughtText.setText(format);
            }
            TextView productNameText = vh.productNameText;
            if (productNameText != null) {
                productNameText.setText(dOProduct.getProductName());
            }
            // Runs for every bound card, passing the DTO-level type, click URL and data map
            // together with this product's mini app model and event name.
            AppUtils.openHomeActionDefault(this.context, vh.parentLayout, appHomeDto.getType(), appHomeDto.getClickUrl(), appHomeDto.getDataMap(), dOProduct.getMiniAppModel(), dOProduct.getEventName());
            if (this.chatListener != null) {
                View parentLayout = vh.parentLayout;
                if (parentLayout != null) {
                    // setOnClickListener replaces whatever listener parentLayout held, so when
                    // chatListener is set, this ItemClickListener handles taps. It captures the
                    // product and the position as they were at bind time.
                    parentLayout.setOnClickListener(new ItemClickListener(this, dOProduct, position, 10));
                }
            }
        }
    }


}
