/*
 * Keeps the views of a product row: image, cheap-product message, name, selling price, mrp, shop
 * name and root layout. Each view is looked up by ID once, in the constructor, so binding code can
 * set it directly.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class ProductViewHolder2 extends RecyclerView.ViewHolder {

    public final ImageView productImage;
    public final TextView cheapProductMsg;
    public final TextView productName;
    public final TextView sellingPrice;
    public final TextView mrp;
    public final TextView shopName;
    public final RelativeLayout rootLayout;

    /**
     * findViewById returns null for an ID the layout lacks, so any of these fields can be null if
     * the row layout changes.
     */
    public ProductViewHolder2(View view) {
        super(view);
        productImage = view.findViewById(R.id.ivProductImage);
        cheapProductMsg = view.findViewById(R.id.tvCheapProductMsg);
        productName = view.findViewById(R.id.tvProductName);
        sellingPrice = view.findViewById(R.id.tvSellingPrice);
        mrp = view.findViewById(R.id.tvMRP);
        shopName = view.findViewById(R.id.tvshopName);
        rootLayout = view.findViewById(R.id.rl);
    }
}
