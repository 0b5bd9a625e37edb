/*
 * Caches the profile image, name and container views of one user_list row. They are found once,
 * when the holder is created, so each bind can reuse them.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class UserListViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout container;
    public final ImageView profileImage;
    public final TextView userName;

    public UserListViewHolder(View view) {
        super(view);
        // Each view is cast to its expected type, so a layout holding a different view type under
        // one of these ids fails here with a ClassCastException.
        this.profileImage = (ImageView) view.findViewById(R.id.iv_profile_pic);
        this.userName = (TextView) view.findViewById(R.id.user_name);
        this.container = (RelativeLayout) view.findViewById(R.id.rl_userList_cont);
    }
}
