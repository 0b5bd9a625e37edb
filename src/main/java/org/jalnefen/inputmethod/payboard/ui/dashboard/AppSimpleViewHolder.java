/*
 * Caches the views of a compact app row for a RecyclerView adapter, looking each one up by id once
 * in the constructor.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class AppSimpleViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final ImageView infoIcon;
    public final TextView name;
    public final TextView newBadge;
    public final View overlay;
    public final View parentLayout;

    public AppSimpleViewHolder(View view) {
        super(view);
        this.icon = (ImageView) view.findViewById(R.id.iv_app_icon);
        this.name = (TextView) view.findViewById(R.id.tv_app_name);
        // The new badge is cast to TextView here, not ImageView as in the fuller app row holder,
        // so any layout bound to this holder must use a text view for tvNew.
        this.newBadge = (TextView) view.findViewById(R.id.tvNew);
        this.overlay = view.findViewById(R.id.overlay);
        this.infoIcon = (ImageView) view.findViewById(R.id.ivInfo);
        this.parentLayout = view.findViewById(R.id.parent_layout);
    }
}
