/*
 * Finds a tag chip's container and name text view once, when the row view is created, so that
 * binds can reuse them. Each field is null if the layout lacks that id.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class StatusTagViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout rlTag;
    public final TextView tvTagName;

    public StatusTagViewHolder(View itemView) {
        super(itemView);
        this.rlTag = (RelativeLayout) itemView.findViewById(R.id.rl_status_tag);
        this.tvTagName = (TextView) itemView.findViewById(R.id.tv_status_tag_name);
    }
}
