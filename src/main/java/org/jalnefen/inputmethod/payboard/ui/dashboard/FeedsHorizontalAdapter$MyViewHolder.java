/*
 * Holds the views of one horizontal feed card. The views are looked up by id once, when the holder
 * is created, so FeedsHorizontalAdapter.onBindViewHolder can fill them on every bind without
 * repeated findViewById calls.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.money91.R;

class FeedsHorizontalAdapter$MyViewHolder extends RecyclerView.ViewHolder {
  TextView titleView;

  TextView appNameView;

  TextView timeView;

  ImageView thumbView;

  ImageView appIconView;

  View parentLayout;

  ImageView playIconView;

  RelativeLayout daysAgoLayout;

  public FeedsHorizontalAdapter$MyViewHolder(final View itemView) {
    super(itemView);
    titleView = itemView.findViewById(R.id.tv_title);
    appNameView = itemView.findViewById(R.id.tv_app_name);
    timeView = itemView.findViewById(R.id.tv_time);
    thumbView = itemView.findViewById(R.id.iv_thumb);
    appIconView = itemView.findViewById(R.id.iv_app_icon);
    parentLayout = itemView.findViewById(R.id.parent_layout);
    playIconView = itemView.findViewById(R.id.iv_play_icon);
    // The adapter shows this row when the relative time is computed and hides it when that
    // computation throws.
    daysAgoLayout = itemView.findViewById(R.id.rl_days_ago_with_hyphen);
  }
}
