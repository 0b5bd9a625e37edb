/*
 * RecyclerView adapter that lists users, each row showing name, city and a profile picture loaded
 * with Glide. getItemViewType marks real users as type 1 and null entries as type 2.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only the type-1 rows
 * and sends their taps to ActionClickListener with code 28.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.UserLiteModel;

import app.home.ActionClickListener;

import java.util.List;

import app.background.StringResolver;

public final class UserListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List users;
    public boolean isLoading = false;


    public UserListAdapter(FragmentActivity context, List<UserLiteModel> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i8) {
        UserViewHolder userViewHolder = (UserViewHolder) viewHolder;
        // A null entry uses the progress layout, and its holder has no views looked up, so binding
        // skips it.
        UserLiteModel item = (UserLiteModel) this.users.get(i8);
        if(item != null){
            // getUserName must not be null, because toString is called on its result.
            userViewHolder.userName.setText(item.getUserName().toString());
            StringResolver.withPlaceholder(R.drawable.placeholder_img, Glide.with(this.context).load(item.getProfileImageUrl())).into(userViewHolder.profileImage);
            userViewHolder.userContainer.setOnClickListener(new ActionClickListener(28, this, item));
            if (item.getUsercity() != null) {
                userViewHolder.location.setText(item.getUsercity());
            }else{
                // The city is cleared explicitly because holders are reused; otherwise a row could
                // keep the previous user's city.
                userViewHolder.location.setText("");
            }

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i8) {
        View view;
        // Any view type other than 1 gets the progress layout, matching the 1 or 2 values from
        // getItemViewType.
        if(i8 == 1){
            view = LayoutInflater.from(context).inflate(R.layout.news_like_list, viewGroup, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.progressbar_item, viewGroup, false);
        }
        return new UserViewHolder(i8, view);
    }

    @Override
    public final int getItemCount() {
        // users must not be null; a null entry still counts as a row.
        return this.users.size();
    }

    @Override
    public final long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public final int getItemViewType(int position) {
        // A null entry maps to 2, so the holder for that row is built without user views.
        return this.users.get(position) != null? 1:2;
    }
}
