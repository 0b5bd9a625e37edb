/*
 * Caches the subviews of one app-ad row (icon, ad label, name, "new" tag, info icon, overlay and
 * root layout) so a RecyclerView adapter can bind each row without repeating lookups.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class AppAdViewHolder extends RecyclerView.ViewHolder {
    public final ImageView appIcon;
    public final TextView adText;
    public final TextView appName;
    public final ImageView infoIcon;
    public final TextView newTag;
    public final View overlay;
    public final View parentLayout;

    /**
     * Each lookup runs once per inflated row. An id the layout lacks leaves that field null, and a
     * cast fails only if an id points at a view of another type.
     */
    public AppAdViewHolder(View view) {
        super(view);
        this.appIcon = (ImageView) view.findViewById(R.id.iv_app_icon);
        this.adText = (TextView) view.findViewById(R.id.text_ad);
        this.appName = (TextView) view.findViewById(R.id.tv_app_name);
        this.newTag = (TextView) view.findViewById(R.id.tvNew);
        this.overlay = view.findViewById(R.id.overlay);
        this.infoIcon = (ImageView) view.findViewById(R.id.ivInfo);
        this.parentLayout = view.findViewById(R.id.parent_layout);
    }
}
