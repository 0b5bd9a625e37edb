package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

/**
 * Row of VideoCommentAdapter: an audio answer with its author, time, play button, seek bar and
 * start/end times. The play button, seek bar and time ids are the ones QnADetailFragmentNew and
 * UiUpdateRunnable look up on the selected row. Views are looked up only for viewType 1; the
 * loading row (type 2) keeps them all null.
 */
public final class AudioCommentViewHolder extends RecyclerView.ViewHolder {
    public TextView commentsText;
    public View dividerView;
    public TextView noCommentsText;
    public View commentContainer;
    public TextView nickNameText;
    public ImageView profileImage;
    public TextView nameText;
    public TextView timeText;
    public FrameLayout profilePicContainer;
    public ImageView playButton;
    public SeekBar audioSeekBar;
    public TextView startTimeText;
    public TextView endTimeText;

    public AudioCommentViewHolder(View itemView, int viewType) {
        super(itemView);
        if (viewType == 1) {
            commentsText = itemView.findViewById(R.id.text_comments);
            dividerView = itemView.findViewById(R.id.divider_below_title);
            noCommentsText = itemView.findViewById(R.id.text_no_comments);
            commentContainer = itemView.findViewById(R.id.rl_comment_content);
            nickNameText = itemView.findViewById(R.id.tv_nick_name);
            profileImage = itemView.findViewById(R.id.iv_user_pic);
            nameText = itemView.findViewById(R.id.tv_name);
            timeText = itemView.findViewById(R.id.tv_time);
            profilePicContainer = itemView.findViewById(R.id.fl_profile_pic);
            playButton = itemView.findViewById(R.id.ivPlay);
            audioSeekBar = itemView.findViewById(R.id.seekbarAudio);
            startTimeText = itemView.findViewById(R.id.tvStartTime);
            endTimeText = itemView.findViewById(R.id.tvEndTime);
        }
    }
}
