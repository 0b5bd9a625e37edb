/*
 * Holds the views of one post row. Each view is looked up by ID once, when the holder is built, so
 * binding code can set them without searching the layout again. An ID missing from the inflated
 * layout leaves its field null. PostActionClickListener sets bookmarkIcon to show the unbookmarked
 * state and reads this holder's adapter position to find the row to remove.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class PostViewHolder extends RecyclerView.ViewHolder {
    public final TextView detailText;
    public final View separatorView;
    public final TextView userNameText;
    public final ImageView userPicture;
    public final TextView commentText;
    public final TextView dateTimeText;
    public final TextView likeText;
    public final TextView locationText;
    public final TextView shareText;
    public final TextView viewCountText;
    public final ImageView bookmarkIcon;
    public final ImageView miniAppIcon;
    public final ImageView postImage;
    public final LinearLayout qnaLayout;
    public final RelativeLayout fullLayout;
    public final LinearLayout viewsLayout;

    public PostViewHolder(View itemView) {
        super(itemView);
        this.locationText = itemView.findViewById(R.id.textLocation);
        this.dateTimeText = itemView.findViewById(R.id.textDateTime);
        this.userNameText = itemView.findViewById(R.id.tvUserName);
        this.detailText = itemView.findViewById(R.id.tvDetail);
        this.postImage = itemView.findViewById(R.id.ivPostImage);
        this.miniAppIcon = itemView.findViewById(R.id.ivMiniApp);
        this.userPicture = itemView.findViewById(R.id.iv_user_pic);
        // bookmarkIcon is the field the click listener changes, switching it to the grey outline
        // image when the post is unbookmarked.
        this.bookmarkIcon = itemView.findViewById(R.id.iv_bookmark);
        this.fullLayout = itemView.findViewById(R.id.rlFullLay);
        this.viewCountText = itemView.findViewById(R.id.tvViewCount);
        this.likeText = itemView.findViewById(R.id.txtLike);
        this.commentText = itemView.findViewById(R.id.txtComment);
        this.shareText = itemView.findViewById(R.id.txtShare);
        this.separatorView = itemView.findViewById(R.id.view);
        this.viewsLayout = itemView.findViewById(R.id.lnrViews);
        this.qnaLayout = itemView.findViewById(R.id.lnrQnA);
    }
}
