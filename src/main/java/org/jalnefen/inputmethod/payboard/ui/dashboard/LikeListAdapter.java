/*
 * Shows a list of users, each with a name, a city, a profile picture and a follow button, plus a
 * progress row for any null entry in the list. getItemViewType picks the row layout by checking
 * whether the entry is null, onCreateViewHolder inflates that layout, and onBindViewHolder fills
 * only the non-null rows and wires their profile and follow click listeners. The list is kept by
 * reference and never copied, so changes the caller makes appear after the adapter is notified.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.UserLiteModel;
import com.elrevik.common.utils.UserPrefs;

import java.util.List;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import app.background.StringResolver;
import support.FollowClickListener;

public final class LikeListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Backing list; a null element marks the loading row, and no data is bound to it.
     */
    public final List<UserLiteModel> users;

    public boolean selectable = false;

    public LikeListAdapter(FragmentActivity context, List<UserLiteModel> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.like_list_new, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.progressbar_item, parent, false);
        }
        return new UserListViewHolder2(viewType, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {

        UserListViewHolder2 holder = (UserListViewHolder2) baseHolder;
        final UserLiteModel user = users.get(position);
        // Null entries are the progress rows from getItemViewType, so nothing is bound for them.
        if (user != null) {
            // A null following flag counts as not following, so the button can still be shown.
            if (user.getFollowing() != null && user.getFollowing()) {

                holder.followButton.setVisibility(View.GONE);

            } else {

                // The follow button is hidden on the current user's own entry
                if (!UserPrefs.getInstance().getXmppId(PayBoardIndicApplication.getInstance()).equalsIgnoreCase(user.getXmppUserId())) {
                    holder.followButton.setVisibility(View.VISIBLE);
                } else {
                    holder.followButton.setVisibility(View.GONE);
                }
            }
            holder.userName.setText(user.getUserName().toString());
            StringResolver.withPlaceholder(R.drawable.placeholder_img,Glide.with(context).load(user.getProfileImageUrl())).into(holder.profilePic);
            holder.userListContainer.setOnClickListener(new ProfileClickListener(this, user, 1));
            // The city is cleared when absent so that a recycled row does not keep the previous
            // user's city.
            if (user.getUsercity() != null) {
                holder.location.setText(user.getUsercity());
            } else {
                holder.location.setText("");
            }
            // The listener captures the position at bind time; if items move without a rebind, it
            // still holds the old position.
            holder.followButton.setOnClickListener(new FollowClickListener(this,user,position,2));
        }
    }

    @Override
    public final int getItemCount() {
        return users.size();
    }

    @Override
    public final long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public final int getItemViewType(int position) {

        // A null entry stands for the loading row
        if (users.get(position) != null) {
            return 1;
        }

        return 2;
    }
}
