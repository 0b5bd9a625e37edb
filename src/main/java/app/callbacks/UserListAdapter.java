/*
 * Binds a list of UserLiteModel items to user_list_row views, showing each user's name and a
 * profile picture loaded through Glide.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.background.StringResolver;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.UserLiteModel;

import java.util.List;

public final class UserListAdapter extends RecyclerView.Adapter {


    public final Context context;
    /**
     * Raw list shared with the caller; every element must be a UserLiteModel, and the caller must
     * notify after changing it because getItemCount reads it directly.
     */
    public final List items;

    public UserListAdapter(final FragmentActivity activity, final List items) {
        this.context = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.user_list_row, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final UserViewHolder item_view = (UserViewHolder) holder;
        final UserLiteModel item = (UserLiteModel) items.get(position);
        item_view.userName.setText(item.getUserName().toString());

        // applyPlaceholder receives the placeholder drawable and the Glide request for the profile
        // URL, and its result loads into the row's image view.
        StringResolver.applyPlaceholder(R.drawable.placeholder_img__, Glide.with(context)
                .load(item.getProfileImageUrl()))
                .into(item_view.profileImage);
    }

    @Override
    public int getItemCount() {

        return items.size();
    }
}
