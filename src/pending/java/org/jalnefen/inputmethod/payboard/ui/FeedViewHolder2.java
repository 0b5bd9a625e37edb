/*
 * Looks up the child views of a feed row once, choosing which ones to find from the row's
 * viewType. The loader and ad type numbers depend on the kind read from
 * SocialFeedAdapter.LOADER_CONFIG. Kind 21 makes 1 the loader type and 2 the ad type, while any
 * other kind makes them 4 and 7. Ad rows fill only the two ad fields, and type 0 fills the post
 * fields. Every other type leaves all fields null.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdSpec;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedAdapter;
import org.jalnefen.inputmethod.payboard.utils.DynamicHeightImageView;

public final class FeedViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * The fields are public and non-final because each row type fills only its own subset of them.
     */
    public ImageView adProductImage;
    public RelativeLayout adParentLayout;
    public DynamicHeightImageView productImage;
    public ImageView userImage;
    public TextView titleView;
    public TextView nameView;
    public TextView locationView;
    public RelativeLayout parentLayout;
    public TextView tvDate;
    public TextView viewCountView;

    public FeedViewHolder2(int viewType, View itemView) {
        super(itemView);
        // the loader and ad view type values depend on which config backs LOADER_CONFIG
        int kind = SocialFeedAdapter.LOADER_CONFIG.$r8$classId;
        int loaderType;
        switch (kind) {
            // With kind 21, viewType 2 takes the ad branch, while viewType 7 matches nothing and
            // leaves every field null.
            case 21:
                loaderType = 1;
                break;
            default:
                {
                    AdSpec adSpec = FeedAdapter.adSpec;
                    loaderType = 4;
                    break;
                }
        }
        if (viewType == loaderType) {
            ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        } else {
            int adType;
            switch (kind) {
                case 21:
                    adType = 2;
                    break;
                default:
                    {
                        AdSpec adSpec = FeedAdapter.adSpec;
                        adType = 7;
                        break;
                    }
            }
            if (viewType == adType) {
                this.adProductImage = (ImageView) itemView.findViewById(R.id.iv_product_image);
                this.adParentLayout = (RelativeLayout) itemView.findViewById(R.id.rlAdParent);
            } else if (viewType == 0) {
                this.productImage = (DynamicHeightImageView) itemView.findViewById(R.id.iv_product_image);
                this.userImage = (ImageView) itemView.findViewById(R.id.iv_user_image);
                this.titleView = (TextView) itemView.findViewById(R.id.title);
                this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
                this.locationView = (TextView) itemView.findViewById(R.id.tv_location);
                this.parentLayout = (RelativeLayout) itemView.findViewById(R.id.rlParent);
                this.tvDate = (TextView) itemView.findViewById(R.id.tv_like_count);
                this.viewCountView = (TextView) itemView.findViewById(R.id.tv_view_count);
                CardView cardView = (CardView) itemView.findViewById(R.id.card_view);
            }
        }
    }
}
