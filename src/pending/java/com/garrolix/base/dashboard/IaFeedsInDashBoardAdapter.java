/*
 * Shows a mixed list of FeedLiteModel items with three view types chosen from each item's
 * notification type code. Connection codes get a chat-style row, FOLLOW_USER gets the same chat
 * layout under its own type, and every other code gets a full feed card with avatar, mini app,
 * text, media and share button. getItemViewType and onBindViewHolder classify an item with the
 * same checks in the same order, so each holder is bound through the branch that matches the
 * layout it was inflated with. The isKeyboardFeed flag swaps which of the item's two image URLs
 * becomes the avatar and which becomes the post image. Tapping a feed card's content opens the
 * item's mini app through IaAppUtils.
 */
package com.garrolix.base.dashboard;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrolix.R;
import com.garrolix.base.enums.NotificationType;
import com.garrolix.base.listeners.IaSuccesFailListener;
import com.garrolix.base.models.FeedDataModels.FeedLiteModel;
import com.garrolix.base.models.MiniAppModel;
import com.garrolix.base.utils.IaAppUtils;
import com.garrolix.base.utils.TimesAgoUtils;

import java.text.ParseException;
import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;

public class IaFeedsInDashBoardAdapter extends RecyclerView.Adapter<IaFeedsInDashBoardAdapter.MyViewHolder> {

    /**
     * Read only in the default branch of onBindViewHolder, where it decides between the media URL
     * and the friend profile URL for the avatar and for the post image.
     */
    private boolean isKeyboardFeed = false;
    /**
     * View type ids returned by getItemViewType and compared in onCreateViewHolder; the three
     * values must stay distinct.
     */
    private int DEFAULT = 0;
    private int CHAT = 1;
    private int FOLLOW = 2;

    Context context;
    private ArrayList<FeedLiteModel> data;
    private IaSuccesFailListener succesFailListener;


    public IaFeedsInDashBoardAdapter(Context context, ArrayList<FeedLiteModel> data, boolean isKeyboardFeed, IaSuccesFailListener succesFailListener) {
        this.context = context;
        this.data = data;
        this.isKeyboardFeed = isKeyboardFeed;
        this.succesFailListener = succesFailListener;
    }

    @Override
    public IaFeedsInDashBoardAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view stays null only for a type other than these three, which getItemViewType never
        // returns.
        View view = null;
        if (viewType == DEFAULT) {
            view = LayoutInflater.from(context).inflate(R.layout.single_item_feeds_in_dashboard, parent, false);
        } else if (viewType == CHAT) {
            view = LayoutInflater.from(context).inflate(R.layout.chat_feed_item, parent, false);
        } else if (viewType == FOLLOW) {
            // FOLLOW reuses the chat layout but is a separate view type, so RecyclerView keeps its
            // holders in a pool apart from CHAT holders.
            view = LayoutInflater.from(context).inflate(R.layout.chat_feed_item, parent, false);
        }
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IaFeedsInDashBoardAdapter.MyViewHolder holder, int position) {
        FeedLiteModel feedLiteModel = data.get(position);
        // The chat-row views bound here come from chat_feed_item, because getItemViewType runs the
        // same isChatType test to pick the CHAT type.
        if (isChatType(feedLiteModel.getNotificaionType())) {
            Glide.with(context).load(feedLiteModel.getMediaUrl()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.userImage);
            holder.chatMessage.setText(Html.fromHtml(feedLiteModel.getMessage()));

            try {
                // If the creation time cannot be parsed, the time view is hidden instead of
                // showing stale text.
                holder.time.setText(TimesAgoUtils.getTimeDiffernceFromCurrentDateWithoutFewDays(feedLiteModel.getCreatedAt()));
            } catch (ParseException e) {
                e.printStackTrace();
                holder.time.setVisibility(View.GONE);
            }
            if (feedLiteModel.isClickable()) {

                holder.chatContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }


        } else if (NotificationType.getNotificationTypeByCode(feedLiteModel.getNotificaionType()) == NotificationType.FOLLOW_USER) {
            // Same binding as the chat branch, on the layout FOLLOW shares with CHAT, but without
            // the clickable check.
            Glide.with(context).load(feedLiteModel.getMediaUrl()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.userImage);
            holder.chatMessage.setText(Html.fromHtml(feedLiteModel.getMessage()));

            try {
                holder.time.setText(TimesAgoUtils.getTimeDiffernceFromCurrentDateWithoutFewDays(feedLiteModel.getCreatedAt()));
            } catch (ParseException e) {
                e.printStackTrace();
                holder.time.setVisibility(View.GONE);
            }


        } else {
            // Keyboard feeds use the media URL as the avatar; other feeds use the friend profile
            // image URL. The post image below takes the other URL.
            if (isKeyboardFeed) {
                Glide.with(context).load(feedLiteModel.getMediaUrl()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.userPic);
            } else {
                Glide.with(context).load(feedLiteModel.getFriendProfileImageUrl()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.userPic);
            }

            holder.userName.setText(feedLiteModel.getFriendName());
            Glide.with(context).load(feedLiteModel.getAppIconURL()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.miniAppIcon);
            holder.miniAppName.setText(feedLiteModel.getApplicationName());
            holder.feedDesc.setText(Html.fromHtml(feedLiteModel.getMessage()));

            // In keyboard feeds only feedImage is toggled, whereas the other path shows or hides
            // the whole mediaContainer.
            if (isKeyboardFeed) {
                String feedImage = feedLiteModel.getFriendProfileImageUrl();
                if (!TextUtils.isEmpty(feedImage)) {
                    holder.feedImage.setVisibility(View.VISIBLE);
                    // GIF URLs are loaded through asGif so the animation plays instead of a single
                    // frame.
                    if (IaAppUtils.Companion.isGifUrl(feedImage)) {
                        Glide.with(context).asGif().load(feedImage).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.feedImage);
                    } else {
                        Glide.with(context).load(feedImage).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.feedImage);
                    }
                } else {
                    holder.feedImage.setVisibility(View.GONE);
                }
            } else {
                String feedImage = feedLiteModel.getMediaUrl();
                if (!TextUtils.isEmpty(feedImage)) {
                    holder.mediaContainer.setVisibility(View.VISIBLE);
                    if (IaAppUtils.Companion.isGifUrl(feedImage)) {
                        Glide.with(context).asGif().load(feedImage).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.feedImage);
                    } else {
                        Glide.with(context).load(feedImage).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.feedImage);
                    }
                } else if (feedLiteModel.getVideoId() != null && !feedLiteModel.getVideoId().isEmpty()) {
                    String videoThumbUrl = String.format("https://img.youtube.com/vi/%s/0.jpg", feedLiteModel.getVideoId());
                    Glide.with(context).load(videoThumbUrl).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.feedImage);
                    holder.mediaContainer.setVisibility(View.VISIBLE);
                } else {
                    // Neither a media URL nor a video id: the whole media area is removed from the
                    // layout.
                    holder.mediaContainer.setVisibility(View.GONE);
                }
            }
            try {
                holder.time.setText(TimesAgoUtils.getTimeDiffernceFromCurrentDateWithoutFewDays(feedLiteModel.getCreatedAt()));
            } catch (ParseException e) {
                e.printStackTrace();
                holder.time.setVisibility(View.GONE);
            }

            // The listener is created on each bind so that it captures this item; it copies the
            // icon, name, click URL and application id into a new MiniAppModel.
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MiniAppModel miniAppModel = new MiniAppModel();
                    miniAppModel.setIconImageURL(feedLiteModel.getAppIconURL());
                    miniAppModel.setName(feedLiteModel.getApplicationName());
                    miniAppModel.setApplicationURL(feedLiteModel.getClickUrl());
                    miniAppModel.setId(feedLiteModel.getApplicationId());

                    IaAppUtils.Companion.openMiniApp(context, miniAppModel, false);
                }
            });

            // INVISIBLE rather than GONE, so the button's space is kept and cards line up whether
            // or not they can be shared.
            holder.shareButton.setVisibility(feedLiteModel.isSharable() ? View.VISIBLE : View.INVISIBLE);
            if (feedLiteModel.isSharable()) {
                holder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

        }

        // findViewById returns null when a layout has no iv_user_pic view, so this check skips
        // holders without that view.
        if (holder.userPic != null) {

            if (context instanceof Activity) {
                holder.userPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                holder.userPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }

    /**
     * Converts the code to a NotificationType and returns true only for the four CONNECTION_*
     * states; every other value, listed or not, returns false.
     */
    private boolean isChatType(int notificationType) {

        switch (NotificationType.getNotificationTypeByCode(notificationType)) {
            case CONNECTION_PENDING:
            case CONNECTION_CONNECTED:
            case CONNECTION_BROKEN:
            case CONNECTION_DECLINED:
                return true;
            case PUBLISHER_FOLLOWER:
            case TRENDING_CONTENT:
            case COMMENT_POST:
            case COMMENT_REPLY:
            case SECRETBOARD_POST_LIKE:
            case SECRETBOARD_COMMENT:
            case SECRETBOARD_COMMENT_LIKE:
            case SECRETBOARD_REQUEST_CONNECTION:
            case SECRETBOARD_ACCEPT_CONNECTION:
            case SECRETBOARD_REJECT_CONNECTION:
            case SECRETBOARD_ALL_POST:
            case SECRETBOARD_FEED:
            case FOLLOW_USER:
            case DEFAULT_TYPE:
                return false;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list given to the constructor, which the adapter stores without
        // copying.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The order matters: the chat test comes before FOLLOW_USER and DEFAULT is the fallback,
        // matching the branch order in onBindViewHolder.
        int viewType;
        int notificationType = data.get(position).getNotificaionType();
        NotificationType type = NotificationType.getNotificationTypeByCode(notificationType);
        if (isChatType(notificationType)) {
            viewType = CHAT;
        } else if (type == NotificationType.FOLLOW_USER) {
            viewType = FOLLOW;
        } else {
            viewType = DEFAULT;
        }
        return viewType;
    }

    /**
     * Looks up the ids of both layouts in every holder; ids missing from the inflated layout leave
     * their field null, so each bind branch touches only the fields its own layout provides.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView userPic;
        ImageView feedImage;
        ImageView miniAppIcon;
        TextView userName;
        TextView miniAppName;
        TextView time;
        TextView location;
        TextView feedDesc;
        ViewGroup contentLayout;
        FrameLayout mediaContainer;
        FrameLayout shareButton;
        CircleImageView userImage;
        TextView chatMessage;
        RelativeLayout chatContainer;


        public MyViewHolder(View itemView) {
            super(itemView);

            userPic = itemView.findViewById(R.id.iv_user_pic);
            feedImage = itemView.findViewById(R.id.iv_feed_image);
            miniAppIcon = itemView.findViewById(R.id.iv_mini_app_icon);
            userName = itemView.findViewById(R.id.tv_user_name);
            miniAppName = itemView.findViewById(R.id.tv_mini_app_name);
            time = itemView.findViewById(R.id.tv_time);
            location = itemView.findViewById(R.id.tv_location);
            feedDesc = itemView.findViewById(R.id.tv_feed_desc);
            contentLayout = itemView.findViewById(R.id.ll_content);
            mediaContainer = itemView.findViewById(R.id.fl_media_image);
            shareButton = itemView.findViewById(R.id.share_feed);
            userImage = itemView.findViewById(R.id.user_image);
            chatMessage = itemView.findViewById(R.id.chat_feed_message);
            chatContainer = itemView.findViewById(R.id.rl_chat_container);

        }
    }

}
