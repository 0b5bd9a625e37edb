/*
 * Holds the views of one product row inflated by PostAdapter, each found by ID once, when the
 * holder is built. PostAdapter writes the message, selling price, MRP, product image, icon and
 * bookmark icon into these views. It also sets click listeners on bookmarkLayout and fullLayout.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final TextView sellingPriceText;
    /**
     * mrpText gets a strike-through paint flag at bind time, and the flag stays on the view when
     * it is recycled because it is only ever added.
     */
    public final TextView mrpText;
    public final TextView userNameText;
    public final ImageView postImage;
    public final ImageView userPicture;
    public final ImageView bookmarkIcon;
    public final LinearLayout bookmarkLayout;
    public final RelativeLayout fullLayout;

    public ProductViewHolder(View itemView) {
        super(itemView);
        TextView locationText = itemView.findViewById(R.id.textLocation);
        this.sellingPriceText = itemView.findViewById(R.id.textSellingPrice);
        this.mrpText = itemView.findViewById(R.id.textMrp);
        this.userNameText = itemView.findViewById(R.id.tvUserName);
        TextView detailText = itemView.findViewById(R.id.tvDetail);
        this.postImage = itemView.findViewById(R.id.ivPostImage);
        this.userPicture = itemView.findViewById(R.id.iv_user_pic);
        this.bookmarkIcon = itemView.findViewById(R.id.iv_bookmark);
        this.bookmarkLayout = itemView.findViewById(R.id.lnrBookmark);
        this.fullLayout = itemView.findViewById(R.id.rlFullLay);
    }
}
