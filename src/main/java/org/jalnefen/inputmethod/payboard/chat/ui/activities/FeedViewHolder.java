/*
 * Holds the child views of one feed list row, looked up once when the holder is built so that
 * binding code can reach them through public fields. The type passed in picks which views are
 * looked up: type 5 finds only a container, 4 only a progress bar, 3 only a nested list, and any
 * other type the full card. Fields not looked up for a given type stay null, so code binding a row
 * must read only the fields for that row's type.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Common view holder for feed cards.
 * <p>
 * The views looked up in the {@link #FeedViewHolder(int, View)} constructor depend on the card type.
 */
public final class FeedViewHolder extends RecyclerView.ViewHolder {


   /**
    * Set only for type 5.
    */
   public RelativeLayout container;
   public RelativeLayout chatContainer;
   /**
    * Set only for type 4.
    */
   public ProgressBar progressBar;
   public ImageView userPicImage;
   public FrameLayout profilePicLayout;
   public ImageView feedImage;
   public ImageView playIcon;
   public ImageView miniAppIcon;
   public TextView userNameText;
   public TextView miniAppNameText;
   public TextView timeText;
   public TextView feedDescText;
   public ViewGroup contentLayout;
   public FrameLayout mediaImageLayout;
   public FrameLayout talentLayout;
   public CircleImageView userImage;
   public TextView chatFeedMessageText;
   public TextView viewCountText;
   public TextView locationText;
   public TextView likeText;
   public TextView commentText;
   public TextView shareText;
   public LinearLayout followLayout;
   public TextView followText;
   /**
    * Set for type 3 and for full cards, both times from the same recycler_view id.
    */
   public RecyclerView recyclerView;
   public RelativeLayout bookmarkLayout;
   public ImageView bookmarkIcon;
   public ImageView optionsIcon;
   public View aboveCountsRowView;

   public TextView subTagNameText;
   public RelativeLayout tagLayout;
   public ImageView tagIcon;


   /**
    * findViewById returns null when an id is absent from the inflated layout, so passing a layout
    * that does not match the type leaves fields null without any error here.
    */
   public FeedViewHolder(int type, View view) {
      super(view);
      switch (type) {
         default:
            // Every type other than 3, 4 and 5 uses the full feed card layout.
            userPicImage = view.findViewById(R.id.iv_user_pic);
            profilePicLayout = view.findViewById(R.id.fl_profile_pic);
            TextView nickNameText = view.findViewById(R.id.tv_nick_name);
            feedImage = view.findViewById(R.id.iv_feed_image);
            playIcon = view.findViewById(R.id.iv_play_icon);
            miniAppIcon = view.findViewById(R.id.iv_mini_app_icon);
            userNameText = view.findViewById(R.id.tv_user_name);
            miniAppNameText = view.findViewById(R.id.tv_mini_app_name);
            timeText = view.findViewById(R.id.tv_time);
            feedDescText = view.findViewById(R.id.tv_feed_desc);
            contentLayout = view.findViewById(R.id.ll_content);
            mediaImageLayout = view.findViewById(R.id.fl_media_image);
            talentLayout = view.findViewById(R.id.talentLayout);
            RelativeLayout progressLayout = view.findViewById(R.id.rl_progress_bar);
            userImage = view.findViewById(R.id.user_image);
            chatFeedMessageText = view.findViewById(R.id.chat_feed_message);
            chatContainer = view.findViewById(R.id.rl_chat_container);
            aboveCountsRowView = view.findViewById(R.id.view_above_counts_row);
            bookmarkIcon = view.findViewById(R.id.iv_bookmark);
            recyclerView = view.findViewById(R.id.recycler_view);
            optionsIcon = view.findViewById(R.id.iv_options);

            // The counter, location and follow views belong to the full card only.
            viewCountText = view.findViewById(R.id.tv_view_count);
            locationText = view.findViewById(R.id.tv_location);
            likeText = view.findViewById(R.id.tv_like);
            commentText = view.findViewById(R.id.tv_comment);
            shareText = view.findViewById(R.id.tv_share);
            TextView friendStatusText = view.findViewById(R.id.tv_friend_status);
            followLayout = view.findViewById(R.id.ll_follow);
            followText = view.findViewById(R.id.text_follow);

            subTagNameText = view.findViewById(R.id.tv_sub_tag_name);
            tagLayout = view.findViewById(R.id.rl_tag);
            tagIcon = view.findViewById(R.id.iv_tag);
            bookmarkLayout = view.findViewById(R.id.rlBookmark);

            break;
         case 5:

            container = view.findViewById(R.id.container);
            break;
         case 4:


            // Example: a holder built with type 4 gets only progressBar, while userNameText,
            // likeText and every other field stay null.
            progressBar = view.findViewById(R.id.progress_bar);
            break;
         case 3:
            recyclerView = view.findViewById(R.id.recycler_view);
            break;
      }

   }

}
