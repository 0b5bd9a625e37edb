/*
 * Holds the views of one comment row. Views are looked up only when viewType is 1, the comment
 * layout. For any other type, such as the progress row NewsCommentHolder inflates for type 2,
 * every field stays null. That means these fields may only be used on holders created with type 1.
 */
package app.media;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class CommentViewHolder extends RecyclerView.ViewHolder {
	public TextView commentsText;
	
	public View dividerBelowTitle;
	
	public TextView noCommentsText;
	
	public RelativeLayout commentContent;
	
	public TextView nickName;
	
	public ImageView profilePic;
	
	public TextView name;
	
	public TextView description;
	
	public TextView time;
	
	public FrameLayout profilePicFrame;
	
	public CommentViewHolder(View itemView, int viewType) {
		super(itemView);
		if (viewType == 1) {
			commentsText = itemView.findViewById(R.id.text_comments);
			dividerBelowTitle = itemView.findViewById(R.id.divider_below_title);
			noCommentsText = itemView.findViewById(R.id.text_no_comments);
			commentContent = itemView.findViewById(R.id.rl_comment_content);
			nickName = itemView.findViewById(R.id.tv_nick_name);
			profilePic = itemView.findViewById(R.id.iv_user_pic);
			name = itemView.findViewById(R.id.tv_name);
			description = itemView.findViewById(R.id.tv_description);
			time = itemView.findViewById(R.id.tv_time);
			profilePicFrame = itemView.findViewById(R.id.fl_profile_pic);
		}
	}
}
