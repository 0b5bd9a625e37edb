/*
 * Caches the views of one comment row. CommentAdapter can then switch between the empty-state text
 * and the comment block, and fill the picture, nickname, name, description and time, without
 * repeated lookups.
 */
package chat.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class CommentViewHolder extends RecyclerView.ViewHolder
{
    public final TextView nameText, descriptionText, timeText, nickNameText, noCommentsText;
    public final ImageView userPicture;
    public final FrameLayout profilePicFrame;
    public final LinearLayout commentContent;


    public CommentViewHolder(View view)
    {
        super(view);
        // noCommentsText and commentContent are toggled as a pair: one is VISIBLE while the other
        // is GONE.
        noCommentsText = view.findViewById(R.id.text_no_comments);
        commentContent = view.findViewById(R.id.rl_comment_content);
        nickNameText = view.findViewById(R.id.tv_nick_name);
        userPicture = view.findViewById(R.id.iv_user_pic);
        nameText = view.findViewById(R.id.tv_name);
        descriptionText = view.findViewById(R.id.tv_description);
        profilePicFrame = view.findViewById(R.id.fl_profile_pic);
        timeText = view.findViewById(R.id.tv_time);
    }
}
