/*
 * Holds one MiniAppAdapter row: its parent layout, which is animated and clickable, its name text,
 * its icon, and a loading overlay that MiniAppLoadCallback hides once an open attempt ends.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class MiniAppViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout parentLayout;
    public final TextView nameText;
    public final ImageView iconImage;
    public final FrameLayout loadingOverlay;

    public MiniAppViewHolder(View view) {
        super(view);
        nameText = view.findViewById(R.id.tvMiniAppName);
        iconImage = view.findViewById(R.id.ivMiniAppIcon);
        parentLayout = view.findViewById(R.id.parentLayout);
        // Any of these ids missing from the layout leaves its field null.
        loadingOverlay = view.findViewById(R.id.overlay_loading);
    }
}
