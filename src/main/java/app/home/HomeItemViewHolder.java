/*
 * Holds the views of one home-section row, looked up once by the view type HomeSectionAdapter
 * passes in. Types 2 and 3 fill only the brand fields and type 4 fills only the shop fields. Any
 * other type, such as the shimmer placeholder 1, leaves every field null, so binders must
 * null-check what they use.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class HomeItemViewHolder extends RecyclerView.ViewHolder {


    public TextView brandName;
    public ImageView brandImage;
    public ImageView shopImage;
    public TextView shopName;
    public TextView shopAddress;
    public RatingBar ratingBar;
    public LinearLayout ratingLayout;


    public TextView shopButton;
    public View parentLayout;

    /**
     * internalViewType must match the layout inflated into itemView, or findViewById finds nothing
     * and the fields stay null.
     */
    public HomeItemViewHolder(int internalViewType, View itemView) {
        super(itemView);
        // Brand and trending rows use the same view ids, so they share these three fields.
        if (internalViewType == 2 ||internalViewType== 3){
            parentLayout = itemView.findViewById(R.id.parentLayout);
            brandName = (TextView) itemView.findViewById(R.id.tvBrandName);
            brandImage = (ImageView) itemView.findViewById(R.id.ivBrandImage);
        }else if(internalViewType==4){
            shopImage = (ImageView) itemView.findViewById(R.id.shopImage);
            shopName = (TextView) itemView.findViewById(R.id.shop_name);
            shopAddress = (TextView) itemView.findViewById(R.id.shop_address);
            ratingLayout = (LinearLayout) itemView.findViewById(R.id.ratingLayout);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rating);
            TextView rateUsText = (TextView) itemView.findViewById(R.id.rateUsText);
            shopButton = (TextView) itemView.findViewById(R.id.shopButton);
        }


    }
}
