/*
 * Holds the views of one grid row, looked up once when the row is created so that each bind only
 * sets their contents.
 */
package com.garrolix.base.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrolix.R;

class IaDaldeNixGridAdapter$MyViewHolder extends RecyclerView.ViewHolder {

    TextView name;
    ImageView icon;
    ViewGroup parentLayout;
    ViewGroup overlay;
    ViewGroup infoLayout;

    public IaDaldeNixGridAdapter$MyViewHolder(View itemView) {
        super(itemView);

        name = (TextView) itemView.findViewById(R.id.tv_app_name);
        icon = (ImageView) itemView.findViewById(R.id.iv_app_icon);
        parentLayout = (ViewGroup) itemView.findViewById(R.id.parent_layout);
        // overlay is shown for coming-soon models and infoLayout opens the detail dialog. All five
        // ids must exist in the row layout, because findViewById returns null for a missing id.
        overlay = (ViewGroup) itemView.findViewById(R.id.overlay);
        infoLayout = (ViewGroup) itemView.findViewById(R.id.fl_info);

    }
}
