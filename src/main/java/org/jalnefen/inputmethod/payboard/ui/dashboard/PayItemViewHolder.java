/*
 * Holds the child views of one list row, and the view type passed to the constructor decides which
 * views it looks up. The "more" row binds its container, arrow and name, while other rows bind
 * their container, image, name, unread dot and nickname.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class PayItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView arrowImage;
    public ImageView imageView;
    public ConstraintLayout moreParentLayout;
    /**
     * nameText is the only field set for both row types; the other fields stay null unless the
     * row's type bound them, so callers must match the fields they use to the view type.
     */
    public final TextView nameText;
    public TextView nickNameText;
    public ConstraintLayout parentLayout;
    public View unreadDot;

    public PayItemViewHolder(int i, View view) {
        super(view);
        // View type 1 is the "more" row; every other type is a regular item row.
        if (i == 1) {
            this.moreParentLayout = (ConstraintLayout) view.findViewById(R.id.more_parent_layout);
            this.arrowImage = (ImageView) view.findViewById(R.id.image_arrow);
            this.nameText = (TextView) view.findViewById(R.id.nameText);
            return;
        }
        this.parentLayout = (ConstraintLayout) view.findViewById(R.id.parent_layout);
        this.imageView = (ImageView) view.findViewById(R.id.image);
        this.nameText = (TextView) view.findViewById(R.id.nameText);
        this.unreadDot = view.findViewById(R.id.unreadDot);
        this.nickNameText = (TextView) view.findViewById(R.id.tv_nick_name);
    }
}
