/*
 * Shows a list of UserLiteModel entries as rows from the user_list layout. Each row has the user's
 * name, a profile image loaded by Glide with a placeholder, and a ProfileClickListener on the row
 * container.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.UserLiteModel;
import app.background.StringResolver;

import java.util.List;

public final class UserListAdapter extends RecyclerView.Adapter {
    public boolean enabled = false;
    public final Context context;
    public final List users;

    public UserListAdapter(Context context2, List list) {
        this.context = context2;
        this.users = list;
    }

    @Override
    public final int getItemCount() {
        // users must not be null, because size() is called on it directly.
        return this.users.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserListViewHolder userListViewHolder = (UserListViewHolder) viewHolder;
        UserLiteModel userLiteModel = (UserLiteModel) this.users.get(position);
        // getUserName() must not return null, because toString() is called on its result.
        userListViewHolder.userName.setText(userLiteModel.getUserName().toString());
        StringResolver.withPlaceholder(R.drawable.placeholder_img, Glide.with(this.context).load(userLiteModel.getProfileImageUrl())).into(userListViewHolder.profileImage);
        // A new listener is attached on each bind, so it always refers to the model now shown in
        // this recycled row.
        userListViewHolder.container.setOnClickListener(new ProfileClickListener(this, userLiteModel, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.user_list, viewGroup, false);
        return new UserListViewHolder(view);
    }
}
