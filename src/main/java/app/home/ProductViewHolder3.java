/*
 * Looks up the child views for one of three row layouts, chosen by the type number passed in: 2
 * for a product card with prices and ratings, 3 for a game tile, and 4 for a compact product
 * entry. Only the fields of that type are filled and the rest stay null, so binding code must read
 * only the fields of the type it created. Any other type number leaves every field null.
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

public final class ProductViewHolder3 extends RecyclerView.ViewHolder {

    public ImageView productImage;
    public TextView discountView;
    public TextView sellingPriceView;
    public TextView mrpView;
    public TextView productNameView;
    public View parentView;
    public View dividerView;
    public TextView fastDeliveryView;
    public RatingBar ratingBar;
    public TextView totalRatingView;
    public TextView noRatingView;

    public ImageView gameImageView;
    public TextView gameNameView;

    public ImageView listProductImage;
    public TextView listProductName;

    public ProductViewHolder3(int type, View itemView) {
        super(itemView);

        if (type == 2) {
            productImage = itemView.findViewById(R.id.ivProductImage);
            discountView = itemView.findViewById(R.id.tv_discount);
            sellingPriceView = itemView.findViewById(R.id.tvSellingPrice);
            mrpView = itemView.findViewById(R.id.tvMRP);
            // The MRP is struck through once, when the holder is created, rather than on every
            // bind; the null check covers layouts that have no tvMRP.
            if(mrpView!=null){
                mrpView.setPaintFlags(mrpView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            productNameView = itemView.findViewById(R.id.tvProductName);
            parentView = itemView.findViewById(R.id.parent);
            dividerView = itemView.findViewById(R.id.divider);
            fastDeliveryView = itemView.findViewById(R.id.tvFastDelivery);
            RelativeLayout ratingLay = itemView.findViewById(R.id.ratingLay);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            totalRatingView = itemView.findViewById(R.id.tvTotalRating);
            noRatingView = itemView.findViewById(R.id.tvNoRatingYet);
        } else if (type == 3) {
            TextView tvPlay = itemView.findViewById(R.id.tvPlay);
            gameNameView = itemView.findViewById(R.id.tvGameName);
            gameImageView = itemView.findViewById(R.id.ivGameImage);
            // parentView is filled in each of the three branches, so it is the one field shared by
            // all the types.
            parentView = itemView.findViewById(R.id.parent);
            dividerView = itemView.findViewById(R.id.divider);
        }else if (type == 4) {
            // Type 4 looks up the same ivProductImage and tvProductName ids but stores them in
            // separate fields, so productImage and productNameView stay null for this type.
            listProductImage = itemView.findViewById(R.id.ivProductImage);
            listProductName = itemView.findViewById(R.id.tvProductName);
            parentView = itemView.findViewById(R.id.parent);
        }
    }
}
