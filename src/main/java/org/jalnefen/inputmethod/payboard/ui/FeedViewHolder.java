/*
 * Holds the views of one status feed row, chosen by the view type passed in: type 0 is a user
 * status card, type 2 is an ad with a product image, and type 1 is a progress row. Only the fields
 * for the given type are filled and the rest stay null, so callers must read only the fields that
 * match the type they created.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.utils.CircularStatusView;

public final class FeedViewHolder extends RecyclerView.ViewHolder {
    public ImageView productImage;
    public RelativeLayout adParent;
    public TextView userName;
    public TextView time;
    public ImageView addStatus;
    public ImageView statusImage;
    public CircularStatusView circularStatusView;
    public CardView cardParent;
    public RelativeLayout moreLayout;
    public ImageView reloadIcon;
    public TextView statusCount;
    public TextView viewCount;
    public TextView location;

    public FeedViewHolder(int viewType, View view) {
        super(view);
        if (viewType == 1) {
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            return;
        }
        if (viewType == 2) {
            this.productImage = (ImageView) view.findViewById(R.id.iv_product_image);
            this.adParent = (RelativeLayout) view.findViewById(R.id.rlAdParent);
            return;
        }
        // Any type other than 0, 1 or 2 leaves every field null.
        if (viewType != 0) {
            return;
        }
        // Status card views: the user name, time, add button, thumbnail with its circular status
        // view, the clickable card, a more menu, a reload icon, and the status, view and location
        // labels.
        this.userName = (TextView) view.findViewById(R.id.tv_user_name);
        this.time = (TextView) view.findViewById(R.id.tv_time);
        this.addStatus = (ImageView) view.findViewById(R.id.iv_add_status);
        this.statusImage = (ImageView) view.findViewById(R.id.status_img);
        this.circularStatusView = (CircularStatusView) view.findViewById(R.id.circular_status_view);
        this.cardParent = (CardView) view.findViewById(R.id.cardParentClick);
        this.moreLayout = (RelativeLayout) view.findViewById(R.id.more_lay);
        this.reloadIcon = (ImageView) view.findViewById(R.id.ivReload);
        this.statusCount = (TextView) view.findViewById(R.id.tvStatusCount);
        this.viewCount = (TextView) view.findViewById(R.id.tv_view_count);
        this.location = (TextView) view.findViewById(R.id.tv_location);
    }
}
