/*
 * Looks up a user row's image and name views once, when the row is created, so that each bind
 * reuses them.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

/** Holds the views of a single user row. */
public final class UserViewHolder extends RecyclerView.ViewHolder {

    /**
     * UserListAdapter fills this with the Glide-loaded profile picture and userName with the
     * user's name.
     */
    public final ImageView profileImage;
    public final TextView userName;

    public UserViewHolder(final View rootView) {

        super(rootView);
        profileImage = rootView.findViewById(R.id.iv_profile_pic);
        userName = rootView.findViewById(R.id.user_name);
        RelativeLayout main_layout = rootView.findViewById(R.id.rl_userList_cont);
    }
}
