/*
 * Binds a list of UserLiteDTO entries to group-user rows. Each row shows a name plus either a
 * profile picture or initials, and a click listener is attached to the picture area. The list
 * passed in is read directly on every bind and count.
 */
package chat.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.chat.model.UserLiteDTO;

import java.util.List;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class GroupUserAdapter2
        extends RecyclerView.Adapter {
    /** Set while a profile dialog opened from a row is showing; cleared 2 s later by DispatchRunnable kind 1. */
    public boolean profileOpened;
    public final Context context;
    public boolean selectable = false;
    public final List users;

    public GroupUserAdapter2(Context context, List users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public final int getItemCount() {
        return this.users.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GroupUserViewHolder2 viewHolder2 = (GroupUserViewHolder2) viewHolder;
        List list = this.users;
        // A null user name shows as empty text rather than throwing.
        if (((UserLiteDTO) list.get(i)).getUserName() != null)
            viewHolder2.userNameText.setText(((UserLiteDTO) list.get(i)).getUserName());
        else
            viewHolder2.userNameText.setText("");
        // Exactly one of picture and initials is visible.
        if (((UserLiteDTO) list.get(i)).getUserProfileImage() != null) {
            viewHolder2.nickName.setVisibility(View.GONE);
            viewHolder2.userPic.setVisibility(View.VISIBLE);
            // The Glide request for the image URL is handed on together with the generic
            // placeholder drawable and the picture view.
            com.fasterxml.jackson.databind.node.b_2.r(
                    R.drawable.placeholder_img,
                    Glide.with(this.context).load(((UserLiteDTO) list.get(i)).getUserProfileImage()),
                    viewHolder2.userPic);
        } else {
            viewHolder2.nickName.setVisibility(View.VISIBLE);
            viewHolder2.userPic.setVisibility(View.GONE);
            // Initials come from the first and last space-separated words: for "first middle last"
            // they are built from "first" and "last". A one-word name passes that same word twice.
            if (((UserLiteDTO) list.get(i)).getUserName() != null) {
                String userFirstName = ((UserLiteDTO) list.get(i)).getUserName();
                final String split[] = userFirstName.split(" ");
                String userName = AppUtils.buildInitials(split[0], split[split.length - 1]);
                viewHolder2.nickName.setText(userName);
            } else {
                viewHolder2.nickName.setText("");

            }
        }

        // A fresh listener is built on each bind from the constant 14, this adapter and this
        // holder.
        viewHolder2.profilePicLayout.setOnClickListener(new com.google.android.material.snackbar.a_2(14, this, viewHolder2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new GroupUserViewHolder2(LayoutInflater.from(this.context).inflate(R.layout.row_group_user, viewGroup, false));
    }
}
