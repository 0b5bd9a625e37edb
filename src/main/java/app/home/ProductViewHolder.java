/*
 * Holds the views of one product grid cell. Only view type 2, the full product layout, looks its
 * views up. For any other type, such as the shimmer placeholder, every field stays null, so the
 * adapter null-checks each one. The MRP text gets strike-through once, when the holder is created.
 */
package app.home;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public ImageView productImage;
    public TextView discountBadge;
    public TextView sellingPrice;
    public TextView mrp;
    public TextView productName;
    public View parentLayout;
    public View divider;
    public TextView fastDelivery;
    public RatingBar ratingBar;
    public TextView totalRating;
    public TextView noRatingYet;

    public ProductViewHolder(int viewType, View view) {
        super(view);
        switch (viewType) {
            case 2:
                productImage = (ImageView) view.findViewById(R.id.ivProductImage);
                discountBadge = (TextView) view.findViewById(R.id.tv_discount);
                sellingPrice = (TextView) view.findViewById(R.id.tvSellingPrice);
                mrp = (TextView) view.findViewById(R.id.tvMRP);
                if (mrp != null) {
                    // The strike-through flag is OR-ed into the existing flags, so other paint
                    // flags are kept, and it persists through every later bind of this holder.
                    mrp.setPaintFlags(mrp.getPaintFlags() | (Paint.STRIKE_THRU_TEXT_FLAG));
                }

                productName = (TextView) view.findViewById(R.id.tvProductName);
                parentLayout = view.findViewById(R.id.parent);
                divider = view.findViewById(R.id.divider);
                fastDelivery = (TextView) view.findViewById(R.id.tvFastDelivery);
                RelativeLayout ratingLay = (RelativeLayout) view.findViewById(R.id.ratingLay);
                ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
                totalRating = (TextView) view.findViewById(R.id.tvTotalRating);
                noRatingYet = (TextView) view.findViewById(R.id.tvNoRatingYet);
                break;
        }
    }
}
