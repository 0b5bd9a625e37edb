/*
 * Holds the views of one app row in a RecyclerView list, so an adapter can bind data without
 * looking views up again. The constructor finds each child once, by id, in the row view it is
 * given.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class AppItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView coverImage;
    public final TextView description;
    public final ImageView iconImage;
    public final ImageView infoIcon;
    public final TextView appName;
    public final ImageView newBadge;
    public final View overlay;
    public final View parentLayout;
    public final TextView textAd;

    /**
     * Each findViewById result is cast to the widget type its field declares. A layout whose view
     * with that id has a different type fails here with a ClassCastException, while an id missing
     * from the layout leaves the field null.
     */
    public AppItemViewHolder(View view) {
        super(view);
        this.iconImage = (ImageView) view.findViewById(R.id.iv_app_icon);
        this.coverImage = (ImageView) view.findViewById(R.id.coverImage);
        this.textAd = (TextView) view.findViewById(R.id.text_ad);
        this.appName = (TextView) view.findViewById(R.id.tv_app_name);
        this.newBadge = (ImageView) view.findViewById(R.id.tvNew);
        this.overlay = view.findViewById(R.id.overlay);
        this.infoIcon = (ImageView) view.findViewById(R.id.ivInfo);
        this.parentLayout = view.findViewById(R.id.parent_layout);
        this.description = (TextView) view.findViewById(R.id.tv_app_description);
        TextView textView = (TextView) view.findViewById(R.id.comingSoonTV);
    }
}
