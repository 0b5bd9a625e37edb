/*
 * Holds the child views of an earnings list row, looking them up once when the holder is created
 * so binding code can reuse them for each row it shows.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class EarningsRowViewHolder extends RecyclerView.ViewHolder {

    public final View view;

    public TextView titleView;
    public LinearLayout pointsContainer;

    public ImageView titleIcon;
    public TextView benefitsTitleView;
    public View dividerView;

    public EarningsRowViewHolder(int viewType, final View view) {
        super(view);
        this.view = view;
        // viewType 1 rows have only a title and a points container; viewType 2 rows add an icon, a
        // benefits title and an outer divider. For any other type every child field stays null, so
        // binding code must match the type before using them.
        if (viewType == 1) {
            titleView = itemView.findViewById(R.id.tv_title);
            pointsContainer = itemView.findViewById(R.id.ll_points);
        } else if (viewType == 2) {
            titleIcon = itemView.findViewById(R.id.iv_title_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            benefitsTitleView = itemView.findViewById(R.id.tv_benefits_title);
            pointsContainer = itemView.findViewById(R.id.ll_points);
            dividerView = itemView.findViewById(R.id.divider_outer);
        }
    }
}
