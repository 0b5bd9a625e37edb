/*
 * Caches the four views of a group-user row: the clickable picture frame, the initials text, the
 * name text and the picture itself. Lookups are cast without null checks, so a missing id leaves
 * that field null.
 */
package chat.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class GroupUserViewHolder2
        extends RecyclerView.ViewHolder {
    public final FrameLayout profilePicLayout;
    public final TextView nickName;
    public final TextView userNameText;
    public final ImageView userPic;

    public GroupUserViewHolder2(View view) {
        super(view);
        View image = view.findViewById(R.id.fl_profile_pic);
        this.profilePicLayout = (FrameLayout) image;
        // Holds the initials shown when the user has no profile picture.
        View initalsText = view.findViewById(R.id.tv_nick_name);
        this.nickName = (TextView) initalsText;
        View nameText = view.findViewById(R.id.tvUserName);
        this.userNameText = (TextView) nameText;
        View imageView = view.findViewById(R.id.iv_user_pic);
        this.userPic = (ImageView) imageView;
    }
}
