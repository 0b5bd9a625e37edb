/*
 * Holds the icon, name and root row views of one app entry in a RecyclerView list. They are looked
 * up once when the holder is built, so binding code can set them without searching again.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class AppIconViewHolder extends RecyclerView.ViewHolder {

    public final ImageView iconView;

    public final TextView nameView;

    public final View parentLayout;

    public AppIconViewHolder(View itemView) {
        super(itemView);
        this.iconView = (ImageView) itemView.findViewById(R.id.iv_app_icon);
        this.nameView = (TextView) itemView.findViewById(R.id.tv_app_name);
        this.parentLayout = itemView.findViewById(R.id.parent_layout);
        itemView.findViewById(R.id.iv_more);
    }
}
