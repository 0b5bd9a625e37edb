/*
 * Lists comments under a Q&A video. Non-null VideoCommentSuperModel entries become comment rows
 * (view type 1) and null entries become progress rows (type 2). selectedPosition marks the one row
 * whose comment is current; togglePlayback moves that mark, redraws the old row and asks the
 * parent QnADetailFragmentNew to play or pause. The listener must be a CommentsFragment whose
 * parent is a QnADetailFragmentNew, because playback casts to both. The MediaPlayer and video view
 * belong to that parent fragment rather than to this adapter.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ActionClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fasterxml.jackson.annotation.TimeAgoFormatter;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.money91.R;
import com.elrevik.common.models.VideoCommentSuperModel;

import java.text.ParseException;
import java.util.List;

import listeners.CommentInputListener;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class VideoCommentAdapter extends RecyclerView.Adapter {

    public final CommentInputListener listener;
    /**
     * Entries may be null to mark progress rows, and every non-null entry must be a
     * VideoCommentSuperModel.
     */
    public final List comments;
    public final Context context;
    /**
     * NO_POSITION (-1) matches no adapter position, so until a row is tapped every row binds with
     * the play icon.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    public boolean isPlaying = false;

    public VideoCommentAdapter(FragmentActivity activity, List list, CommentInputListener listener) {
        this.context = activity;
        this.comments = list;
        this.listener = listener;
    }

    public static void togglePlayback(VideoCommentAdapter videoCommentAdapter, AudioCommentViewHolder audioCommentViewHolder) {
        CommentsFragment commentsFragment;
        String comment;
        // If the tapped row is already selected, playback toggles in place; otherwise selection
        // moves. For example, with row 2 selected, tapping row 2 pauses or resumes, while tapping
        // row 5 switches to row 5's comment.
        if (videoCommentAdapter.selectedPosition == audioCommentViewHolder.getAdapterPosition()) {
            commentsFragment = (CommentsFragment) videoCommentAdapter.listener;
            MediaPlayer mediaPlayer = ((QnADetailFragmentNew) commentsFragment.getParentFragment()).mediaPlayer;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                audioCommentViewHolder.playButton.setImageResource(R.drawable.qa_play);
                ((QnADetailFragmentNew) commentsFragment.getParentFragment()).toggleAudioPlayback();
                return;
            } else {
                audioCommentViewHolder.playButton.setImageResource(R.drawable.qa_pause);
                QnADetailFragmentNew parentFragment = (QnADetailFragmentNew) commentsFragment.getParentFragment();
                MediaPlayer player = parentFragment.mediaPlayer;
                // When the parent has no player yet, only the icon changes in this branch.
                if (player != null) {
                    player.start();
                    ExoVideoView videoView = parentFragment.mVideoView;
                    // Resuming the audio comment pauses the video when it is in mode 1
                    if (videoView != null && parentFragment.playbackState == 1) {
                        videoView.pause();
                    }
                }
                return;
            }
        } 
        audioCommentViewHolder.playButton.setImageResource(R.drawable.qa_pause);
        // notifyItemChanged only schedules a rebind. By the time the old row rebinds,
        // selectedPosition already points at the new row, so the old one shows play with its times
        // cleared.
        videoCommentAdapter.notifyItemChanged(videoCommentAdapter.selectedPosition);
        videoCommentAdapter.selectedPosition = audioCommentViewHolder.getAdapterPosition();
        // getComment() of the tapped entry is what the parent's playAudio receives, after
        // toggleAudioPlayback has run first.
        comment = ((VideoCommentSuperModel) videoCommentAdapter.comments.get(audioCommentViewHolder.getAdapterPosition())).getComment();
        commentsFragment = (CommentsFragment) videoCommentAdapter.listener;
        QnADetailFragmentNew parentFragment = (QnADetailFragmentNew) commentsFragment.getParentFragment();
        parentFragment.toggleAudioPlayback();
        parentFragment.playAudio(comment);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AudioCommentViewHolder audioCommentViewHolder = (AudioCommentViewHolder) viewHolder;
        List list = this.comments;
        VideoCommentSuperModel videoCommentSuperModel = (VideoCommentSuperModel) list.get(i);
        // Null entries are progress rows, and their holders get no binding.
        if (videoCommentSuperModel != null) {
            audioCommentViewHolder.commentsText.setVisibility(View.GONE);
            TextView timeText2 = audioCommentViewHolder.timeText;
            if (list.size() == 0) {
                audioCommentViewHolder.noCommentsText.setVisibility(View.VISIBLE);
                audioCommentViewHolder.dividerView.setVisibility(View.VISIBLE);
                audioCommentViewHolder.commentContainer.setVisibility(View.GONE);
            } else {
                audioCommentViewHolder.noCommentsText.setVisibility(View.GONE);
                audioCommentViewHolder.dividerView.setVisibility(View.GONE);
                audioCommentViewHolder.noCommentsText.setVisibility(View.GONE);
                audioCommentViewHolder.commentContainer.setVisibility(View.VISIBLE);
                // The nickname appears twice: reduced to initials in nickNameText and in full in
                // nameText.
                String initials = AppUtils.getInitials(videoCommentSuperModel.getUserNickName());
                audioCommentViewHolder.nickNameText.setText(initials);
                if (videoCommentSuperModel.getUserProfileImage() != null) {
                    Glide.with(this.context).load(videoCommentSuperModel.getUserProfileImage())
                            .apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(audioCommentViewHolder.profileImage);
                    audioCommentViewHolder.profileImage.setVisibility(View.VISIBLE);
                } else {
                    audioCommentViewHolder.profileImage.setVisibility(View.GONE);
                }
                String userNickName = videoCommentSuperModel.getUserNickName();
                audioCommentViewHolder.nameText.setText(userNickName);
                try {
                    // createdAt is unboxed and passed with a null first argument. If it throws
                    // ParseException, the time view keeps whatever text and visibility it already
                    // had.
                    timeText2.setText(TimeAgoFormatter.formatTimeAgo(null, videoCommentSuperModel.getCreatedAt().longValue()));
                    timeText2.setVisibility(View.VISIBLE);
                } catch (ParseException parseException) {
                    parseException.printStackTrace();
                }
                audioCommentViewHolder.profilePicContainer.setOnClickListener(new ActionClickListener(23, this, videoCommentSuperModel));
                String str = "";
                TextView endTimeText = audioCommentViewHolder.endTimeText;
                TextView startTimeText = audioCommentViewHolder.startTimeText;
                ImageView playButton2 = audioCommentViewHolder.playButton;
                // Only the selected row shows the pause icon and its start and end times, with
                // null times shown as "". Every other row gets the play icon, empty times and a
                // seek bar reset to 0, which also clears values left on recycled holders.
                if (this.selectedPosition == i) {
                    playButton2.setImageResource(R.drawable.qa_pause);
                    startTimeText.setText(videoCommentSuperModel.getStartTime() != null ? videoCommentSuperModel.getStartTime() : str);
                    if (videoCommentSuperModel.getEndTime() != null) {
                        str = videoCommentSuperModel.getEndTime();
                    }
                    endTimeText.setText(str);
                } else {
                    playButton2.setImageResource(R.drawable.qa_play);
                    startTimeText.setText(str);
                    endTimeText.setText(str);
                    audioCommentViewHolder.audioSeekBar.setProgress(0);
                }
                // The click listener is given the holder rather than the bound index i.
                playButton2.setOnClickListener(new ActionClickListener(24, this, audioCommentViewHolder));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        // View type 1 inflates the comment row and any other type inflates the progress row. The
        // type is also passed to the holder.
        if (i == 1) {
            inflate = LayoutInflater.from(this.context).inflate(R.layout.single_row_qna_video_comment, viewGroup, false);
        } else {
            inflate = LayoutInflater.from(this.context).inflate(R.layout.progressbar_item, viewGroup, false);
        }
        return new AudioCommentViewHolder(inflate, i);
    }

    @Override
    public long getItemId(int i) {
        // Only defers to the superclass, which returns NO_ID unless stable ids are enabled.
        return super.getItemId(i);
    }

    @Override
    public final int getItemCount() {
        return this.comments.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // For example, the list [c1, c2, null] gives types 1, 1 and 2, which places a progress row
        // at the end.
        return this.comments.get(i) != null ? 1 : 2;
    }
}
