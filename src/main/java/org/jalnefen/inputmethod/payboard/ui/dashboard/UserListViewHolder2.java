/*
 * Holds the views of one user row in a RecyclerView list, namely the profile picture, name,
 * location, container and follow button, each looked up once when the holder is created.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class UserListViewHolder2 extends RecyclerView.ViewHolder {

    //Picture
    public ImageView profilePic;

    //Username
    public TextView userName;

    //location
    public TextView location;

    /**
     * The row's outer layout.
     */
    public RelativeLayout userListContainer;

    //follow button
    public TextView followButton;

    public UserListViewHolder2(int holderType, View view) {
        super(view);
        // Only holder type 1 looks up its views; for any other type every field stays null, so
        // binding code must check the type first.
        switch (holderType) {
            case 1:
                profilePic = view.findViewById(R.id.iv_profile_pic);
                userName = view.findViewById(R.id.user_name);
                userListContainer = view.findViewById(R.id.rl_userList_cont);
                location = view.findViewById(R.id.tvLocation);
                followButton = view.findViewById(R.id.tvFollow);
                break;
        }
    }
}
