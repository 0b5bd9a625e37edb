/*
 * RecyclerView adapter for the comment list. A null item is a loading row of type 2 shown with the
 * progress layout. Any other item is a NewsCommentDTO shown with the comment layout of type 1.
 * Each comment row shows initials, the optional profile picture, the name, the message and a
 * formatted time. The profile picture frame opens an ActionClickListener action for that comment.
 * DelayedTask kind 0 clears the loading flag.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ActionClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.money91.R;
import com.elrevik.common.models.NewsCommentDTO;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class NewsCommentHolder extends RecyclerView.Adapter {
	public final Context context;
	
	public final List items;
	
	public boolean loading = false;
	
	public NewsCommentHolder(FragmentActivity fragmentActivity, ArrayList arrayList) {
		this.context = fragmentActivity;
		this.items = arrayList;
	}
	
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		CommentViewHolder vh = (CommentViewHolder) holder;
		// A null model is the loading row, and its holder has no comment views, so nothing is
		// bound.
		NewsCommentDTO model = (NewsCommentDTO) items.get(position);
		if (model != null) {
			vh.commentsText.setVisibility(View.GONE);
			if (items.size() == 0) {
				vh.noCommentsText.setVisibility(View.VISIBLE);
				vh.dividerBelowTitle.setVisibility(View.VISIBLE);
				vh.commentContent.setVisibility(View.GONE);
			} else {
				vh.noCommentsText.setVisibility(View.GONE);
				vh.dividerBelowTitle.setVisibility(View.GONE);
				vh.noCommentsText.setVisibility(View.GONE);
				vh.commentContent.setVisibility(View.VISIBLE);
				String str = AppUtils.getInitials(model.getUserName());
				vh.nickName.setText(str);
				// Glide shows the placeholder until the image loads. Without a URL, the picture
				// view is hidden.
				if (model.getProfileImageUrl() != null) {
					Glide.with(context).load(model.getProfileImageUrl()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(vh.profilePic);
					vh.profilePic.setVisibility(View.VISIBLE);
				} else {
					vh.profilePic.setVisibility(View.GONE);
				}
				vh.name.setText(model.getUserName());
				vh.description.setText(model.getMsg());
				// The seconds value is widened to long before multiplying, so times 1000 cannot
				// overflow int. For example, 90 becomes 90000. A local time of 0 means none was
				// set. On ParseException the time's visibility is left unchanged.
				try {
					// server time stamp is in seconds, local one in milliseconds
					if (model.getLocal_time_stamp() == 0)
						vh.time.setText(com.fasterxml.jackson.annotation.f0_2.v(null, (long) model.getTime_stamp() * 1000L));
					else
						vh.time.setText(com.fasterxml.jackson.annotation.f0_2.v(null, model.getLocal_time_stamp()));
					vh.time.setVisibility(View.VISIBLE);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// Kind 27 tells ActionClickListener which action to run for this comment.
				vh.profilePicFrame.setOnClickListener(new ActionClickListener(27, this, model));
			}
		}
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		// Type 1 gets the comment layout, and every other type gets the progress row.
		if (viewType == 1) {
			view = LayoutInflater.from(context).inflate(R.layout.single_row_video_comment, parent, false);
		} else {
			view = LayoutInflater.from(context).inflate(R.layout.progressbar_item, parent, false);
		}
		return new CommentViewHolder(view, viewType);
	}
	
	@Override
	public final int getItemCount() {
		return items.size();
	}
	
	@Override
	public final long getItemId(int position) {
		return super.getItemId(position);
	}
	
	@Override
	public final int getItemViewType(int position) {
		// null maps to the loading row type 2, and anything else to the comment type 1.
		return items.get(position) != null ? 1 : 2;
	}
}
