/*
 * Feeds a RecyclerView with four kinds of feed rows: a horizontal strip of users to follow,
 * connection-status notices, follow notices, and regular mini-app posts with media, share, like,
 * comment and chat-request controls. getItemViewType picks the kind from each item,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder runs the same checks in
 * the same order to fill it, so those methods must stay in step. Taps open other screens, start
 * async Retrofit calls, or open a dialog listing who liked a post. The callbacks change the item
 * model in place and call notifyDataSetChanged. A like counter, a scale animation and a fetched
 * user list are held once by the adapter and shared by all rows.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrevik.common.enums.NotificationType;
import com.garrolix.base.listeners.FabButtonListners;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.UserLiteModel;
import com.elrevik.common.models.videodetail.ChatConnectionStatus;
import com.garrolix.base.utils.TimesAgoUtils;
import com.velvovex.database.AppDatabase;
import com.velvovex.entity.ConnectionData;
import com.money91.R;

import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.jalnefen.inputmethod.payboard.chat.listners.SuccesFailListener;
import org.jalnefen.inputmethod.payboard.chat.model.ChatConnectionRequest;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.CommonChatActivity;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ConnectionActivity;
import org.jalnefen.inputmethod.payboard.listeners.ApiCallResponseListener;
import org.jalnefen.inputmethod.payboard.listeners.LikeApiCallResponseListener;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import org.jalnefen.inputmethod.payboard.utils.AppDialogs;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DownLoadImageTask;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;
import org.jalnefen.inputmethod.payboard.utils.UtilityMethods;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedsInDashBoardAdapter extends RecyclerView.Adapter<FeedsInDashBoardAdapter.MyViewHolder> {
    /**
     * View-type codes returned by getItemViewType and passed to both onCreateViewHolder and
     * MyViewHolder; USER_TO_FOLLOW_LIST makes the holder look up only its RecyclerView.
     */
    private static final int DEFAULT = 0;
    private static final int CHAT = 1;
    private static final int FOLLOW = 2;
    private static final int USER_TO_FOLLOW_LIST = 3;
    Context context;
    /**
     * The caller's list is stored without copying, and getItemCount and binding read it directly,
     * so changes made to it elsewhere only show after a notify call.
     */
    final List<FeedLiteModel> data;
    /**
     * When true, default rows use the keyboard layout, the two image URLs are used the other way
     * round, and the friend-status, like and comment parts are skipped.
     */
    private boolean isKeyboardFeed = false;
    SuccesFailListener succesFailListener;
    /**
     * Rebuilt in every onCreateViewHolder call, so the like and share buttons of all rows animate
     * with the most recently created instance.
     */
    ScaleAnimation scale;
    /**
     * Set only when the context is a DashBoardActivity; each call site checks the same instanceof
     * first, so it is not called while null.
     */
    FabButtonListners fabButtonListners;
    /**
     * Cleared before a liker fetch and refilled from its response, then handed to the
     * UserListAdapter of the dialog that made the request.
     */
    List<UserLiteModel> userList = new ArrayList<>();
    /**
     * One counter shared by all rows, written on each like tap and read back by that tap's failure
     * callback.
     */
    int likecount = 0;
    /**
     * Holds the spinner of the most recently opened liker dialog, hidden when its response
     * arrives.
     */
    RelativeLayout likeprogress_bar;

    public FeedsInDashBoardAdapter(Context context, List<FeedLiteModel> data, boolean isKeyboardFeed, SuccesFailListener succesFailListener) {
        this.context = context;
        this.data = data;
        this.isKeyboardFeed = isKeyboardFeed;
        this.succesFailListener = succesFailListener;
        // Only a DashBoardActivity context supplies the FAB listener; with any other context the
        // field stays null and the guarded hideFabButton calls are skipped.
        if (context instanceof DashBoardActivity) {
            fabButtonListners = (DashBoardActivity) context;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // getItemViewType only returns these four codes, so one branch always applies; CHAT and
        // FOLLOW rows share one layout.
        if (viewType == DEFAULT) {
            itemView = LayoutInflater.from(context).inflate(isKeyboardFeed ? R.layout.single_item_feeds_in_keyboard : R.layout.single_item_feeds_in_dashboard, parent, false);
        } else if (viewType == CHAT) {
            itemView = LayoutInflater.from(context).inflate(R.layout.chat_feed_item, parent, false);
        } else if (viewType == FOLLOW) {
            itemView = LayoutInflater.from(context).inflate(R.layout.chat_feed_item, parent, false);

        } else if (viewType == USER_TO_FOLLOW_LIST) {
            itemView = LayoutInflater.from(context).inflate(R.layout.layout_daldenix_ui, parent, false);
        }

        MyViewHolder holder = new MyViewHolder(itemView, viewType);
        // Grows from nothing to full size around the view's centre in 300 ms, overshooting
        // slightly before settling.
        scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setInterpolator(new OvershootInterpolator());
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder  , int position) {
        FeedLiteModel model = data.get(position);
        // Stores the adapter position in the model each time the row is bound.
        model.setPosition(position);


        // Branch order matches getItemViewType: a non-null users list wins over the notification
        // type, then connection types, then follow, then regular posts. The follow-list holder has
        // only its RecyclerView, so this branch returns before any code that touches other views.
        if (model.getUserLiteModelList() != null) {
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            WhomeTofollowAdapter adapter = new WhomeTofollowAdapter(context, model.getUserLiteModelList());
            holder.recyclerView.setAdapter(adapter);
            return;
        } else if (isChatType(model.getNotificaionType())) {
            // Connection notices show the media URL as the avatar and the message rendered from
            // HTML.
            Glide.with(context).load(model.getMediaUrl()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.chatUserImage);
            holder.chatMessage.setText(Html.fromHtml(model.getMessage()));
            // If the creation time cannot be turned into a relative string, the time view is
            // hidden rather than letting the exception end the bind.
            try {
                holder.time.setText(TimesAgoUtils.getTimeDiffernceFromCurrentDateWithoutFewDays(model.getCreatedAt()));

            } catch (Exception e) {
                e.printStackTrace();
                holder.time.setVisibility(View.GONE);
            }


            // Without the clickable flag no listener is attached in this bind.
            if (model.isClickable()) {
                holder.chatContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (context instanceof DashBoardActivity)
                            fabButtonListners.hideFabButton();
                        NotificationType notificationType = NotificationType.getNotificationTypeByCode(model.getNotificaionType());
                        Intent intent = new Intent(context, ConnectionActivity.class);
                        // With CLEAR_TOP, an existing ConnectionActivity in the task is brought
                        // forward and the activities above it are closed.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        // A pending-connection notice adds extras naming the pending tab; other
                        // connection types open the screen without them.
                        if (notificationType == NotificationType.CONNECTION_PENDING) {
                            intent.putExtra("TAB_NAME", "PENDING_CONNECTIONS");
                            intent.putExtra("gcm_event", "gcm_connection_pending");
                        }
                        context.startActivity(intent);
                    }
                });
            }
        } else if (NotificationType.getNotificationTypeByCode(model.getNotificaionType()) == NotificationType.FOLLOW_USER) {
            // Follow notices show the same avatar, message and time as connection notices but get
            // no click handling.
            Glide.with(context).load(model.getMediaUrl()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.chatUserImage);
            holder.chatMessage.setText(Html.fromHtml(model.getMessage()));
            try {
                holder.time.setText(TimesAgoUtils.getTimeDiffernceFromCurrentDateWithoutFewDays(model.getCreatedAt()));

            } catch (Exception e) {
                e.printStackTrace();
                holder.time.setVisibility(View.GONE);
            }
        } else {
            // The keyboard layout uses mediaUrl for the avatar and friendProfileImageUrl for the
            // feed image; the dashboard layout does the reverse.
            if (isKeyboardFeed) {
                Glide.with(context).load(model.getMediaUrl()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.userPic);
            } else {
                Glide.with(context).load(model.getFriendProfileImageUrl()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.userPic);
            }
            holder.userName.setText(model.getFriendName());
            Glide.with(context).load(model.getAppIconURL()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.miniAppIcon);
            holder.miniAppName.setText(model.getApplicationName());


            // A null message is shown as a single blank instead.
            holder.feedDesc.setText(Html.fromHtml(model.getMessage() != null ? model.getMessage() : " "));


            if (isKeyboardFeed) {
                // An empty or null URL hides the image view, so a recycled row does not keep an
                // older picture on show.
                String imagePath = model.getFriendProfileImageUrl();
                if (!TextUtils.isEmpty(imagePath)) {
                    holder.feedImage.setVisibility(View.VISIBLE);
                    // GIF URLs are loaded with asGif so the animation plays; other URLs load as
                    // still images.
                    if (AppUtils.isGifUrl(imagePath)) {
                        Glide.with(context).asGif().load(imagePath).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.feedImage);
                    } else {
                        Glide.with(context).load(imagePath).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.feedImage);

                    }
                } else {
                    holder.feedImage.setVisibility(View.GONE);
                }

            } else {
                // Dashboard media choice: the media URL first, then a thumbnail built from the
                // video id, otherwise the whole media container is hidden.
                String listImageUrl = model.getMediaUrl();
                if (!TextUtils.isEmpty(listImageUrl)) {
                    holder.mediaContainer.setVisibility(View.VISIBLE);
                    if (AppUtils.isGifUrl(listImageUrl)) {
                        Glide.with(context).asGif().load(listImageUrl).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.feedImage);
                    } else {
                        Glide.with(context).load(listImageUrl).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.feedImage);
                    }
                } else {
                    if (model.getVideoId() != null && !model.getVideoId().isEmpty()) {
                        // The video id is placed into the thumbnail URL template, and the
                        // container is shown only once that thumbnail is requested.
                        String thumbnailUrl = String.format("https://img.youtube.com/vi/%s/0.jpg", model.getVideoId());
                        Glide.with(context).load(thumbnailUrl).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.feedImage);
                        holder.mediaContainer.setVisibility(View.VISIBLE);
                    } else {
                        holder.mediaContainer.setVisibility(View.GONE);
                    }
                }
            }
            try {
                holder.time.setText(TimesAgoUtils.getTimeDiffernceFromCurrentDateWithoutFewDays(model.getCreatedAt()));
            } catch (Exception e) {
                e.printStackTrace();
                holder.time.setVisibility(View.GONE);
            }
            // A tap on the post body builds a MiniAppModel from the feed's app icon, name, click
            // URL and id, and opens that mini app.
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof DashBoardActivity)
                        fabButtonListners.hideFabButton();
                    MiniAppModel miniApp = new MiniAppModel();
                    miniApp.setIconImageURL(model.getAppIconURL());
                    miniApp.setName(model.getApplicationName());
                    miniApp.setApplicationURL(model.getClickUrl());
                    miniApp.setId(model.getApplicationId());
                    AppUtils.openMiniApp(context, miniApp, false);
                }
            });

            if (!model.isSharable()) {
                // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
                // shift between sharable and other posts.
                holder.shareFeed.setVisibility(View.INVISIBLE);
            } else {
                holder.shareFeed.setVisibility(View.VISIBLE);
                holder.shareFeed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context instanceof DashBoardActivity)
                            fabButtonListners.hideFabButton();
                        // Share content has a set precedence: a video thumbnail, then the media
                        // image, and plain text alone when neither exists.
                        holder.shareFeed.startAnimation(scale);
                        if (model.getVideoId() != null && !model.getVideoId().isEmpty()) {
                            String thumbnailUrl = String.format("https://img.youtube.com/vi/%s/0.jpg", model.getVideoId());
                            DownLoadImageTask downloadImageTask = new DownLoadImageTask(thumbnailUrl, model.getSharableMessage(), context, true, succesFailListener);
                            // THREAD_POOL_EXECUTOR lets the download run alongside other
                            // AsyncTasks instead of waiting on the serial default executor.
                            downloadImageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else if (model.getMediaUrl() != null && !model.getMediaUrl().isEmpty()) {
                            DownLoadImageTask downloadImageTask = new DownLoadImageTask(model.getMediaUrl(), model.getSharableMessage(), context, true, succesFailListener);
                            downloadImageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            UtilityMethods.shareUtilIntent(context, model.getSharableMessage());
                        }
                    }
                });
            }


        }
        // userPic is null when the inflated layout has no such view. A non-Activity context gets a
        // do-nothing listener, which replaces the one an earlier bind may have set on this
        // recycled view.
        if (holder.userPic != null) {
            if (context instanceof Activity) {
                holder.userPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the profile dialog for the friend's XMPP id.
                        AppDialogs.showProfileDialog(context, model.getFriendXmppId());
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
        // The liked flag is recomputed on every bind: true only when the liker set exists and
        // holds the current user's id. For example, with the set {"u1","u7"} and current user "u7"
        // it is true; a null set gives false.
        if (model.getUserFriendsXAuthIdSet() != null && model.getUserFriendsXAuthIdSet().contains(LocalDB.getInstance().getUserId(context))
                ) {
            model.setIslikebyUser(true);
        } else {
            model.setIslikebyUser(false);

        }

        // Keyboard feeds stop here; the friend status, likes and comments below belong to the
        // dashboard layout only.
        if (!isKeyboardFeed) {

            // Viewable profiles get the main colour on the label and on each of its compound
            // drawables; missing drawables come back as null and are skipped.
            if (model.isCanViewProfile()) {
                holder.friendStatus.setTextColor(context.getResources().getColor(R.color.color_main));
                Drawable[] drawables = holder.friendStatus.getCompoundDrawables();
                for (Drawable drawable : drawables) {
                    if (drawable != null)
                        drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(holder.friendStatus.getContext(), R.color.color_main), PorterDuff.Mode.SRC_IN));
                }

                if (model.getChatConnectionStatus() == null) {
                    holder.friendStatus.setText(context.getResources().getString(R.string.send_request));

                } else {
                    // Statuses not listed leave the label text as the recycled view last had it.
                    switch (model.getChatConnectionStatus()) {
                        case PENDING:
                            holder.friendStatus.setText(context.getResources().getString(R.string.pending_connection));
                            break;
                        case CONNECTED:
                            holder.friendStatus.setText(context.getResources().getString(R.string.chat_with_me));
                            break;
                        case DECLINED:
                            holder.friendStatus.setText(context.getResources().getString(R.string.send_request));
                            break;
                        default:
                            break;
                    }
                }

            } else {
                // Non-viewable profiles only turn grey; the label text is not set, and the click
                // handler below does nothing for them.
                holder.friendStatus.setTextColor(context.getResources().getColor(R.color.gray_D1));
                Drawable[] drawables = holder.friendStatus.getCompoundDrawables();
                for (Drawable drawable : drawables) {
                    if (drawable != null)
                        drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(holder.friendStatus.getContext(), R.color.gray_D1), PorterDuff.Mode.SRC_IN));
                }
            }
            holder.friendStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps act only on viewable profiles, and the action follows the status: alert
                    // when pending, open chat when connected, send a request when declined or when
                    // no status exists yet.
                    if (model.isCanViewProfile()) {
                        if (model.getChatConnectionStatus() != null) {
                            switch (model.getChatConnectionStatus()) {
                                case PENDING:
                                    String title = context.getResources().getString(R.string.alert_message);
                                    String message = context.getResources().getString(R.string.pending_message);
                                    AppDialogs.displayAlert(context, title, message);
                                    break;
                                case CONNECTED:
                                    // The chat screen needs the locally stored connection record;
                                    // if none matches the friend's XMPP id, a toast is shown
                                    // instead.
                                    ConnectionData connectionData = AppDatabase.getAppDatabase(context).connectionsDataDao()
                                            .getUsersByXmppId(model.getFriendXmppId());
                                    if (connectionData != null) {
                                        Intent intent = new Intent(context, CommonChatActivity.class);
                                        intent.putExtra("chatPairData", connectionData);
                                        context.startActivity(intent);
                                    } else {
                                        Toast.makeText(context, "something went wrong", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                case DECLINED:
                                    // The spinner shows until either callback hides it. On success
                                    // the status becomes PENDING and the rebind changes the label,
                                    // so a further tap gets the pending alert instead of another
                                    // request.
                                    holder.progressBar.setVisibility(View.VISIBLE);
                                    apiSendChatRequest(context, model.getFriendXmppId(), new ApiCallResponseListener() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            holder.progressBar.setVisibility(View.GONE);
                                            model.setChatConnectionStatus(ChatConnectionStatus.PENDING);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFailure() {
                                            holder.progressBar.setVisibility(View.GONE);
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            holder.progressBar.setVisibility(View.VISIBLE);
                            apiSendChatRequest(context, model.getFriendXmppId(), new ApiCallResponseListener() {
                                @Override
                                public void onSuccess(Object data) {
                                    holder.progressBar.setVisibility(View.GONE);
                                    model.setChatConnectionStatus(ChatConnectionStatus.PENDING);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFailure() {
                                    holder.progressBar.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                }
            });
            // Shows the like count when known, otherwise the plain like label.
            if (model.getNoOfLikes() != null) {
                holder.like.setText(model.getNoOfLikes().toString());
            } else {
                holder.like.setText(context.getResources().getString(R.string.like));
            }
            holder.like.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The count is raised at once, before the server answers. For example, 4 likes
                    // become 5 on tap, and a null count becomes 1.
                    holder.like.startAnimation(scale);
                    if (model.isIslikebyUser() == false) {
                        likecount = 0;
                        if (model.getNoOfLikes() != null) {
                            likecount = model.getNoOfLikes().intValue();
                        }
                        likecount = likecount + 1;
                        model.setNoOfLikes((long) likecount);
                        notifyDataSetChanged();
                        LikeApiCallResponseListener responseListener = new LikeApiCallResponseListener() {
                            @Override
                            public void onSuccess() {
                                // Recording the current user in the liker set is what makes the
                                // next bind mark this feed as liked and turn further taps into the
                                // alert instead of another request. It updates the tapped feed's
                                // model directly, and a null set is left as it is.
                                if (model.getUserFriendsXAuthIdSet() != null)
                                    model.getUserFriendsXAuthIdSet().add(LocalDB.getInstance().getUserId(context));
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure() {
                                // Undoes the optimistic raise from the shared likecount value: 5
                                // goes back to 4, and 1 goes to 0, which is stored as null so the
                                // label shows the like text again.
                                likecount = likecount-1;
                                model.setNoOfLikes((long) likecount);

                                if (likecount == 0) {
                                    model.setNoOfLikes(null);
                                }

                                notifyDataSetChanged();
                            }
                        };
                        // Only application ids 146, 129, 128 and 131 send a like request, each
                        // passing its own id. For any other id no request is made, neither
                        // callback runs, and the raised count stays.
                        switch (String.valueOf(model.getApplicationId())) {
                            case "146":
                                AppUtils.likeApiWallFeed("146", context, model.getPostId(), responseListener);
                                break;
                            case "129":
                                AppUtils.likeApiWallFeed("129", context, model.getPostId(), responseListener);
                                break;
                            case "128":
                                AppUtils.likeApiWallFeed("128", context, model.getPostId(), responseListener);
                                break;
                            case "131":
                                AppUtils.likeApiWallFeed("131", context, model.getPostId(), responseListener);
                                break;

                        }
                    } else {
                        // When the current user is already in the liker set, a tap only shows an
                        // alert and the count is not changed.
                        String title = context.getResources().getString(R.string.alert_message);
                        String message = context.getResources().getString(R.string.like_message);
                        AppDialogs.displayAlert(context, title, message);

                    }

                }
            });


            // Hidden first because the view may be recycled; it is shown only when both the liker
            // set and the count exist.
            holder.likeUserList.setVisibility(View.GONE);
            if (model.getUserFriendsXAuthIdSet() != null && model.getNoOfLikes() != null) {
                holder.likeUserList.setVisibility(View.VISIBLE);
                holder.likeUserList.setText(model.getNoOfLikes() + " " + context.getResources().getString(R.string.only_like));
                holder.likeUserList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Emptied before the fetch so the dialog does not show names from an
                        // earlier post.
                        userList.clear();
                        // The liker dialog is only opened from an Activity context.
                        if (context instanceof Activity)

                            if (model.getUserFriendsXAuthIdSet() != null) {
                                apiLikeUserList(model.getUserFriendsXAuthIdSet());
                            }

                    }
                });
            }


            // Hidden first for the same recycling reason, and shown only when a comment count is
            // present.
            holder.comment.setVisibility(View.GONE);

            if (model.getNoOfcomments() != null) {
                holder.comment.setVisibility(View.VISIBLE);
                holder.comment.setText(model.getNoOfcomments() + " " + context.getResources().getString(R.string.comment));

            }
        }


    }

    /**
     * Returns true for exactly four codes: pending, connected, broken and declined connections.
     * FOLLOW_USER is false here so getItemViewType and onBindViewHolder can test it next.
     */
    private boolean isChatType(int notificationType) {
        switch (NotificationType.getNotificationTypeByCode(notificationType)) {
            case DEFAULT_TYPE:
                return false;
            case CONNECTION_PENDING:
                return true;
            case CONNECTION_CONNECTED:
                return true;
            case CONNECTION_BROKEN:
                return true;
            case PUBLISHER_FOLLOWER:
                return false;
            case TRENDING_CONTENT:
                return false;
            case COMMENT_POST:
                return false;
            case COMMENT_REPLY:
                return false;
            case SECRETBOARD_POST_LIKE:
                return false;
            case SECRETBOARD_COMMENT:
                return false;
            case SECRETBOARD_COMMENT_LIKE:
                return false;
            case SECRETBOARD_REQUEST_CONNECTION:
                return false;
            case CONNECTION_DECLINED:
                return true;
            case SECRETBOARD_ACCEPT_CONNECTION:
                return false;
            case SECRETBOARD_REJECT_CONNECTION:
                return false;
            case SECRETBOARD_ALL_POST:
                return false;
            case SECRETBOARD_FEED:
                return false;
            case FOLLOW_USER:
                return false;
            default:
                return false;
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry, with no header or footer rows.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same precedence as onBindViewHolder: a users list first, then connection types,
        // then follow, then the default row.
        if (data.get(position).getUserLiteModelList() != null) {
            return USER_TO_FOLLOW_LIST;
        } else {
            FeedLiteModel model = data.get(position);
            int notificationType = model.getNotificaionType();
            NotificationType type = NotificationType.getNotificationTypeByCode(notificationType);

            if (isChatType(notificationType))
                return CHAT;
            else if (type == NotificationType.FOLLOW_USER)
                return FOLLOW;
            else
                return DEFAULT;
        }
    }

    /**
     * findViewById gives null for ids absent from the inflated layout, so which fields are set
     * depends on the row's layout; follow-list rows get only recyclerView.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView userPic, feedImage, miniAppIcon;
        TextView userName, miniAppName, time, location, feedDesc, friendStatus;
        ViewGroup content;
        FrameLayout mediaContainer, shareFeed, commentFeed;
        RelativeLayout progressBar;
        //chat feed views
        CircleImageView chatUserImage;
        TextView chatMessage, like, likeUserList, comment;
        RelativeLayout chatContainer;
        //list of users to follow
        RecyclerView recyclerView;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType != USER_TO_FOLLOW_LIST) {
                userPic = itemView.findViewById(R.id.iv_user_pic);
                feedImage = itemView.findViewById(R.id.iv_feed_image);
                miniAppIcon = itemView.findViewById(R.id.iv_mini_app_icon);
                userName = itemView.findViewById(R.id.tv_user_name);
                miniAppName = itemView.findViewById(R.id.tv_mini_app_name);
                time = itemView.findViewById(R.id.tv_time);
                location = itemView.findViewById(R.id.tv_location);
                feedDesc = itemView.findViewById(R.id.tv_feed_desc);
                content = itemView.findViewById(R.id.ll_content);

                mediaContainer = itemView.findViewById(R.id.fl_media_image);
                shareFeed = itemView.findViewById(R.id.share_feed);
                progressBar = itemView.findViewById(R.id.rl_progress_bar);
                chatUserImage = itemView.findViewById(R.id.user_image);
                chatMessage = itemView.findViewById(R.id.chat_feed_message);
                chatContainer = itemView.findViewById(R.id.rl_chat_container);
                like = itemView.findViewById(R.id.tv_like);
                likeUserList = itemView.findViewById(R.id.tv_like_user_list);
                comment = itemView.findViewById(R.id.tv_comment);
                commentFeed = itemView.findViewById(R.id.fl_comment_feed);
                friendStatus = itemView.findViewById(R.id.tv_friend_status);
                recyclerView = itemView.findViewById(R.id.recycler_view);
            } else {
                recyclerView = itemView.findViewById(R.id.recycler_view);
            }

        }

    }

    /**
     * Shows a dialog with a spinner straight away, then fetches the profiles for the given liker
     * ids and fills the dialog's list when they arrive. A null body or a network failure shows a
     * toast and closes the dialog.
     */
    final void apiLikeUserList(final Set<String> userList) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_user_list);
        likeprogress_bar = dialog.findViewById(R.id.likeprogress_bar);
        ImageView close_dialog = dialog.findViewById(R.id.close_dialog);

        TextView tv_user_like_count = dialog.findViewById(R.id.tv_user_like_count);
        // The header count comes from the size of the id set, so it is shown before any profiles
        // load.
        tv_user_like_count.setText(userList.size() + " " + context.getResources().getString(R.string.only_like));

        dialog.setCancelable(true);
        // Dialog enter and exit animations come from the DialogAnimation style.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();
        likeprogress_bar.setVisibility(View.VISIBLE);

        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ApiService service = ApiClient.getClient(context).create(ApiService.class);
        Call<List<UserLiteModel>> call = service.getLikeUserList(userList);
        // enqueue returns at once; Retrofit on Android runs these callbacks on the main thread, so
        // they can touch the dialog views directly.
        call.enqueue(new Callback<List<UserLiteModel>>() {
            @Override
            public void onResponse(Call<List<UserLiteModel>> call, Response<List<UserLiteModel>> response) {

                if (response.body() != null) {
                    FeedsInDashBoardAdapter.this.userList.clear();
                    FeedsInDashBoardAdapter.this.userList.addAll(response.body());
                    // The dialog list gets its own UserListAdapter over the shared userList; the
                    // notifyDataSetChanged that follows rebinds the feed rows, not the dialog.
                    RecyclerView recyclerView = dialog.findViewById(R.id.userlist);
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    recyclerView.setLayoutManager(manager);

                    UserListAdapter adapter = new UserListAdapter(context, FeedsInDashBoardAdapter.this.userList);
                    recyclerView.setAdapter(adapter);
                    notifyDataSetChanged();
                    likeprogress_bar.setVisibility(View.GONE);
                } else {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<UserLiteModel>> call, Throwable t) {
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });


    }

    /**
     * Wraps the XMPP id in a ChatConnectionRequest and posts it asynchronously. Any HTTP response,
     * whatever its status, reaches onSuccess with the Response object; only a failed call reaches
     * onFailure. A null listener is allowed.
     */
    final void apiSendChatRequest(final Context context, String xAuthId, final ApiCallResponseListener listener) {
        ApiService service = ApiClient.getClient(context).create(ApiService.class);
        ChatConnectionRequest request = new ChatConnectionRequest();
        request.setConnectionXAuthId(xAuthId);

        Call<ResponseBody> call = service.chatRequest(request);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (listener != null) listener.onSuccess(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) listener.onFailure();

            }
        });


    }
}
