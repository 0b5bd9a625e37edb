/*
 * Holds the views of one product card in a RecyclerView list. Only view type 2 looks up its child
 * views. It strikes through the market price so it reads as the crossed-out price beside the
 * selling price.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class ProductViewHolder extends RecyclerView.ViewHolder
{

    public ImageView productImage;
    public TextView productNameText;
    public TextView peopleBoughtText;
    public TextView sellingPriceText,discountText,marketPriceText;
    public View parentLayout;

    /**
     * For any layout_id other than 2, every view field stays null, so binding code must check for
     * null or use this holder only for type 2.
     */
    public ProductViewHolder(int layout_id, View itemView)
    {
        super(itemView);

        // view type 2 is the product card layout
        if (layout_id== 2)
        {

            productImage=itemView.findViewById(R.id.iv_product_image);
            discountText=itemView.findViewById(R.id.tv_discount);
            sellingPriceText=itemView.findViewById(R.id.tv_selling_price);
            marketPriceText=itemView.findViewById(R.id.tv_market_price);
            // Guarded because a layout without tv_market_price returns null here.
            if (marketPriceText != null)
            {
                // OR keeps the existing paint flags and adds only the strike-through.
                marketPriceText.setPaintFlags(marketPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            productNameText=itemView.findViewById(R.id.tv_product_name);
            peopleBoughtText=itemView.findViewById(R.id.tv_people_bought);
            TextView buyNowText=itemView.findViewById(R.id.tv_buy_now);
            parentLayout = itemView.findViewById(R.id.cl_parent);

        }

    }
}
