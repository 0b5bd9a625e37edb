package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.media.CommentViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fasterxml.jackson.annotation.TimeAgoFormatter;
import com.fentaro.stickermaker.ClickHandler;
import com.money91.R;
import com.elrevik.common.models.VideoCommentSuperModel;

import java.text.ParseException;
import java.util.List;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * Text comments of a post (VideoCommentsFragment, CommentsBottomSheet). Null entries are the
 * loading row (view type 2), other entries VideoCommentSuperModel comments (view type 1). A tap on
 * the commenter's picture opens the profile dialog through ClickHandler kind 8, which sets
 * isSelected so a second tap within two seconds opens nothing.
 */
public final class CommentsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List comments;
    public boolean isSelected;

    public CommentsAdapter(Context context, List comments) {
        this.context = context;
        this.comments = comments;
    }

    /**
     * The same flag as isSelected, as the delayed reset (DispatchRunnable kind 20) names it.
     */
    public boolean isInputVisible() {
        return isSelected;
    }

    public void setInputVisible(boolean inputVisible) {
        isSelected = inputVisible;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder vh = (CommentViewHolder) holder;
        VideoCommentSuperModel model = (VideoCommentSuperModel) comments.get(position);
        // A null model is the loading row, which has no fields bound.
        if (model == null) {
            return;
        }
        vh.commentsText.setVisibility(View.GONE);
        vh.noCommentsText.setVisibility(View.GONE);
        vh.dividerBelowTitle.setVisibility(View.GONE);
        vh.commentContent.setVisibility(View.VISIBLE);
        vh.nickName.setText(AppUtils.getInitials(model.getUserNickName()));
        if (model.getUserProfileImage() != null) {
            Glide.with(context).load(model.getUserProfileImage())
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(vh.profilePic);
            vh.profilePic.setVisibility(View.VISIBLE);
        } else {
            vh.profilePic.setVisibility(View.GONE);
        }
        vh.name.setText(model.getUserNickName());
        vh.description.setText(model.getComment());
        try {
            if (model.getCreatedAt() != null) {
                vh.time.setText(TimeAgoFormatter.formatTimeAgo(null, model.getCreatedAt().longValue()));
                vh.time.setVisibility(View.VISIBLE);
            } else {
                vh.time.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        vh.profilePicFrame.setOnClickListener(new ClickHandler(8, this, model));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.single_row_video_comment, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.progressbar_item, parent, false);
        }
        return new CommentViewHolder(view, viewType);
    }

    @Override
    public final int getItemCount() {
        return comments.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return comments.get(position) != null ? 1 : 2;
    }
}
