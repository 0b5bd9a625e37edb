/*
 * Holds the views of one MiniAppFeedAdapter row, looked up according to the int view type that the
 * adapter also uses. Types 2 and 3 share the product layout and fill the picture, image, title,
 * description, from, button and parent fields. Type 4 fills the location title, edit icon and
 * banner card. Any other type, such as the loader, fills nothing, and fields that belong to other
 * types stay null, which is why the adapter null-checks each one.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class MiniAppFeedViewHolder extends RecyclerView.ViewHolder {
    public TextView addressTitle;
    public ImageView editAddressIcon;
    public CardView miniAppFeedBannerBtn;

    public ImageView profilePicImageView;
    public ImageView productImageView;
    public TextView titleTextView;
    public TextView descriptionTextView;
    public TextView fromTextView;
    public TextView btnOpenMiniApp;
    public View parentLayout;


    /**
     * The type must match the layout that onCreateViewHolder inflated, or findViewById returns
     * null and the adapter silently skips those views.
     */
    public MiniAppFeedViewHolder(int i, View view) {
        super(view);

        if (i == 2) {
            profilePicImageView = view.findViewById(R.id.ivUserPic);
            titleTextView = view.findViewById(R.id.tvTitle);
            TextView timeTextView = view.findViewById(R.id.tvTime);
            fromTextView = view.findViewById(R.id.tvFrom);
            btnOpenMiniApp = view.findViewById(R.id.btnOpenMiniApp);
            CardView cardView = view.findViewById(R.id.cardView);
            parentLayout = view.findViewById(R.id.rlParent);
            productImageView = view.findViewById(R.id.ivProduct);
            descriptionTextView = view.findViewById(R.id.tvDescription);

        } else if (i == 3) {

            profilePicImageView = view.findViewById(R.id.ivUserPic);
            productImageView = view.findViewById(R.id.ivProduct);
            titleTextView = view.findViewById(R.id.tvTitle);
            descriptionTextView = view.findViewById(R.id.tvDescription);
            fromTextView = view.findViewById(R.id.tvFrom);
            btnOpenMiniApp = view.findViewById(R.id.btnOpenMiniApp);
            parentLayout = view.findViewById(R.id.rlParent);
        } else if (i == 4) {
            addressTitle = view.findViewById(R.id.tvLocationTitle);
            editAddressIcon = view.findViewById(R.id.ivEdit);
            miniAppFeedBannerBtn = view.findViewById(R.id.cardViewClickLottery);

        }

    }
}
