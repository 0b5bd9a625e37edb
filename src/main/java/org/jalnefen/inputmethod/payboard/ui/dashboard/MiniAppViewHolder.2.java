package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

/**
 * Holds the views of one mini app tile; any of them may be null if the inflated layout lacks that
 * id, so callers check before use.
 */
public final class MiniAppViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final View loadingOverlay;
    public final TextView name;
    public final View overlay;
    public final View parentLayout;

    public MiniAppViewHolder(View itemView) {
        super(itemView);
        this.icon = (ImageView) itemView.findViewById(R.id.ivMiniAppIcon);
        this.name = (TextView) itemView.findViewById(R.id.tvMiniAppName);
        this.parentLayout = itemView.findViewById(R.id.parentLayout);
        this.overlay = itemView.findViewById(R.id.overlay);
        this.loadingOverlay = itemView.findViewById(R.id.overlay_loading);
    }
}
