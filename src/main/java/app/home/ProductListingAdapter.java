/*
 * Binds a list of product listings into RecyclerView rows, each inflated from one item layout and
 * held by a ProductViewHolder2. For each row it loads the display image with Glide, or a
 * placeholder drawable, and writes the name, the selling price and a struck-through MRP, each
 * prefixed with the rs_symbol string, plus the seller's store name. When both prices parse as
 * numbers and differ, a formatted message with the difference is shown; otherwise that message is
 * hidden. The products list is held by reference, so its size at each call decides getItemCount
 * and which positions get bound.
 */
package app.home;

import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.localmall.ProductListingDTOs;
import com.elrevik.common.models.localmall.SellerLiteDTO;

import java.util.List;

import callbacks.ItemClickListener;
import listeners.PositionListener;
import resources.ResourceUtils;
import org.jalnefen.inputmethod.payboard.firebasechat.BannerClickListener;

public final class ProductListingAdapter extends RecyclerView.Adapter<ProductViewHolder2> {

    public final PositionListener listener;
    public final List<ProductListingDTOs> products;
    public final Context context;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it appear once the
     * adapter is notified.
     */
    public ProductListingAdapter(Context context, List<ProductListingDTOs> products, BannerClickListener listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    @Override
    public ProductViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView attaches the row itself; the parent
        // still supplies the layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.product_for_dost_single_item, parent, false);
        return new ProductViewHolder2(v);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder2 holder, int position) {
        TextView cheap_product_msg = holder.cheapProductMsg;
        // Null entries in the list bind an empty row, so a recycled holder does not keep what the
        // previous binding left in it.
        ProductListingDTOs product = products.get(position);

        if (product != null) {
            holder.rootLayout.setBackgroundResource(R.drawable.miniapp_listing_ripple_bg);
            // A new listener is set on every bind with this product and position, so a recycled
            // row never acts on the item it showed before.
            holder.rootLayout.setOnClickListener(new ItemClickListener(this, product, position, 6));

            // An empty or null image URL loads the placeholder drawable itself, so the image view
            // never keeps the previous row's picture.
            if (!TextUtils.isEmpty(product.getDisplayImage())) {
                com.fasterxml.jackson.databind.node.b_2.r(R.drawable.placeholder_img,
                        Glide.with(context).load(product.getDisplayImage()), holder.productImage);
            } else {
                com.fasterxml.jackson.databind.node.b_2.r(R.drawable.placeholder_img,
                        Glide.with(context).load(Integer.valueOf(R.drawable.placeholder_img)), holder.productImage);
            }

            String shopName = "";
            if (!TextUtils.isEmpty(product.getProductName())) {
                holder.productName.setText(product.getProductName());
            } else {
                holder.productName.setText("");
            }

            String selling_price = product.getSellingPrice();
            String mrp = product.getMrp();
            String name = null;
            SellerLiteDTO sellerLiteDTO = product.getSellerLiteDTO();
            if (sellerLiteDTO != null) {
                name = sellerLiteDTO.getStoreName();
            }

            // Missing prices become "0" and "0.0" so the price lines and the parse below still get
            // numeric text; with both missing, 0.0 - 0 = 0, which hides the message.
            selling_price = TextUtils.isEmpty(selling_price) ? "0" : selling_price;
            mrp = TextUtils.isEmpty(mrp) ? "0.0" : mrp;
            shopName = TextUtils.isEmpty(name) ? "" : name;

            String sellingPriceText = ResourceUtils.getString(R.string.rs_symbol, context) + " " + selling_price;
            holder.sellingPrice.setText(sellingPriceText);
            String mrpText = ResourceUtils.getString(R.string.rs_symbol, context) + " " + mrp;
            holder.mrp.setText(mrpText);
            // OR-ing keeps the other paint flags, and setting the same bit again changes nothing,
            // so repeated binds of a recycled holder are harmless.
            holder.mrp.setPaintFlags(holder.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            shopName = ResourceUtils.getString(R.string.shop_name_local, context) + " " + shopName;
            holder.shopName.setText(shopName);


            try {
                // Both strings are trimmed before parsing, so " 499 " parses; non-numeric text
                // throws NumberFormatException, which the catch below turns into a hidden message.
                double actualPrice = Double.parseDouble(StringsKt.trim((CharSequence) mrp).toString());
                double sellingPrice = Double.parseDouble(StringsKt.trim((CharSequence) selling_price).toString());
                double discountAmount = actualPrice - sellingPrice;
                // The comparison is exact: an MRP of 500 and a selling price of 450 give 50.0,
                // which is formatted into the shop_local_mkt string, while equal prices hide the
                // view.
                if (discountAmount == 0) {
                    cheap_product_msg.setVisibility(View.GONE);
                } else {
                    String msgText = String.format(ResourceUtils.getString(R.string.shop_local_mkt, context), discountAmount);
                    cheap_product_msg.setText(msgText);
                    cheap_product_msg.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                cheap_product_msg.setVisibility(View.GONE);
            }
        } else {
            // Clearing the click listener keeps an empty row from acting on the product its
            // recycled holder last showed.
            holder.rootLayout.setOnClickListener(null);
            com.fasterxml.jackson.databind.node.b_2.r(R.drawable.placeholder_img,
                    Glide.with(context).load(Integer.valueOf(R.drawable.placeholder_img)), holder.productImage);
            holder.productName.setText("");
            holder.sellingPrice.setText("");
            holder.mrp.setText("");
            holder.shopName.setText("");
            cheap_product_msg.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // Null entries are counted too; they bind as empty rows.
        return products.size();
    }
}
