/*
 * View holder for UserListAdapter rows. For view type 1 it looks up the picture, name, container
 * and location views; for other types all four fields stay null, which is why the adapter binds
 * only type-1 rows.
 */
package app.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    public ImageView profileImage;
    public RelativeLayout userContainer;
    public TextView location;
    public TextView userName;

    public UserViewHolder(int viewType, View itemView) {
        super(itemView);
        if (viewType == 1){

            profileImage=itemView.findViewById(R.id.iv_profile_pic);
            userName=itemView.findViewById(R.id.user_name);
            userContainer=itemView.findViewById(R.id.rl_userList_cont);
            location = itemView.findViewById(R.id.tvLocation);
            TextView tvFollow = itemView.findViewById(R.id.tvFollow);
        }

    }
}
