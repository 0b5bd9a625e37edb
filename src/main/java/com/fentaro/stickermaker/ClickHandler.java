/*
 * ClickHandler is a single click listener whose behaviour is fixed by the kind passed to its
 * constructor. Each case in onClick casts target and argument to the types it expects, so a kind
 * paired with the wrong objects fails with ClassCastException only when the view is tapped. The
 * cases cover picking a sticker text colour, inserting an emoticon, forwarding a tap to another
 * view, starting post-creation flows from a bottom sheet, sending a gift, routing a notification
 * tap, and sliding an image down. Several cases only mutate fields of the objects they receive, so
 * their effects show up in those owners rather than here.
 */
package com.fentaro.stickermaker;

import actions.ActionData;
import chat.ui.adapters.ButtonHolder;
import chat.ui.adapters.DispatchRunnable;
import chat.ui.adapters.UserViewHolder;
import animations.AnimationListener;
import bindings.EventHolder;
import bindings.ItemBinding;
import kotlin.jvm.internal.Intrinsics;
import fab.ClickData;
import fab.ClickState;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fentaro.stickermaker.WhatsAppBasedCode.CreateStickerActivity;
import com.money91.R;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.VideoCommentSuperModel;
import com.elrevik.common.models.chat.model.NotificationListModel;
import com.elrevik.common.utils.UserPrefs;
import app.data.StickerEditorRef;
import emoji.EmoticonTag;
import app.support.ContainerHolder;
import app.support.ItemHolder;
import menus.MenuHolder;
import ui.notifications.ContextHolder;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.DeferredAction;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.FeedsInFriendsFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.MediaPermissionCallback;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ShareIntentCallback;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener;
import org.jalnefen.inputmethod.payboard.ui.dashboard.FabActionListener;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ShareBoardClickAction;
import org.jalnefen.inputmethod.payboard.ui.dashboard.StatusFeedFragment;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.CommentsAdapter;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.DetailFragmentActivity;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftUtils;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.PostDetailFragment;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.SupportGiftCallback;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.VideoDetailCallback;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.VideoDetailFragment;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity;
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix;
import org.jalnefen.inputmethod.payboard.ui.tag_on_feeds.ImageShareActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import app.profile.UserProfileDialogFragment;
import resources.ResourceUtils;


import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 11 have their own cases; any other value runs the
     * default branch, which expects target to be a Pix and argument an ImageView.
     */
    public final int kind;
    /**
     * The object the chosen case mainly acts on. Its required type depends on kind, for example a
     * ColorViewHolder for 0 or a PostDetailFragment for 9.
     */
    public final Object target;
    /**
     * Secondary object. Kind 0 never reads it, while kinds 4, 5 and 7 use only this and ignore
     * target.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them; the type checks happen as casts inside
     * onClick.
     */
    public ClickHandler(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View v)
    {
        switch (kind)
        {
            case 0:
            {
                // The colour change only happens once an editor has been assigned to the adapter's
                // listener field, which starts out null.
                ColorViewHolder holder = (ColorViewHolder)target;
                StickerEditorRef editor = holder.adapter.listener;
                if (editor != null) {
                    // The row position indexes the activity's colorValues, so that array has to
                    // follow the same order as the adapter's colors. Tapping the third swatch, for
                    // example, sets both the text colour and the card background to colorValues[2]
                    // and records 2 as the selected index.
                    int position = holder.getAdapterPosition();
                    ((CreateStickerActivity) editor.state).stickerTextInput.setTextColor(((CreateStickerActivity) editor.state).colorValues[position]);
                    ((CreateStickerActivity) editor.state).colorLayout.setCardBackgroundColor(((CreateStickerActivity) editor.state).colorValues[position]);
                    ((CreateStickerActivity) editor.state).selectedColorIndex = position;
                }
                return;
            }
            case 1:
            {
                ItemHolder holder = (ItemHolder)target;
                EmoticonTag em = (EmoticonTag)argument;
                // The holder's listener is cast to ContainerHolder. The emoticon is dropped
                // silently when that container has no chat binding set.
                ChatFragmentActionListener listener = ((ContainerHolder) holder.listener).chatBinding;
                if (listener != null) {
                    listener.insertEmoticon(em);
                }
                return;
            }
            case 2:
            {
                EventHolder holder = (EventHolder)target;
                // only checks that a listener is set
                holder.listener.getClass();
                return;
            }
            case 3:
            {
                ItemBinding holder = (ItemBinding)target;
                // only checks that a listener is set
                holder.listener.getClass();
                return;
            }
            case 4:
            {
                // Kinds 4, 5 and 7 re-send the tap to a view inside the holder, so that view's own
                // click listener does the real work.
                ButtonHolder holder = (ButtonHolder)argument;
                holder.circleImage.performClick();
                return;
            }
            case 5:
            {
                UserViewHolder holder = (UserViewHolder)argument;
                holder.userImage.performClick();
                return;
            }
            case 6:
            {
                // Handles a tap on a bottom-sheet menu item. The source's kind decides which
                // fragment owns the sheet, and the clicked item's key decides which flow starts.
                ClickState holder = (ClickState)target;
                ClickData clickData = (ClickData)argument;
                ActionData source = (ActionData)holder.source;
                String clickLabel = clickData.key;
                int actionId = source.kind;
                Object mBottomSheetDialog = source.extra;
                int loadedPageCount;
                // Kind 24 means the owner is a FeedsInFriendsFragment. Every other value treats
                // the owner as a StatusFeedFragment.
                switch (actionId)
                {
                    default:
                        StatusFeedFragment feedFragment = (StatusFeedFragment) source.owner;
                        BottomSheetDialog mBottomSheetDialog2 = (BottomSheetDialog) mBottomSheetDialog;
                        // These Kotlin intrinsic checks throw if the fragment or the dialog is
                        // null, before any UI work is done.
                        Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                        Intrinsics.checkNotNullParameter(mBottomSheetDialog2, "$mBottomSheetDialog");
                        // If the fragment is no longer attached, the method returns and the sheet
                        // stays open.
                        if (feedFragment.getActivity() == null) {
                            return;
                        }
                        // The sheet is closed first, and only when it is still showing, so it
                        // never stays open under whichever flow starts next.
                        if (mBottomSheetDialog2.isShowing()) {
                            mBottomSheetDialog2.dismiss();
                        }
                        // The intent points at ImageShareActivity, but only the share91 and
                        // dharmik91 callbacks receive it. The other labels build their callbacks
                        // from the fragment and an int alone.
                        Intent intent = new Intent(feedFragment.getActivity(), ImageShareActivity.class);
                        if (clickLabel != null) {
                            // Each known label calls c_2.s with the activity, an event key and a
                            // callback object. The int given to ShareBoardClickAction or
                            // FabActionListener picks the variant that callback runs.
                            switch (clickLabel) {
                                case "share91":
                                    org.jalnefen.inputmethod.payboard.utils.merged.c_2.s(feedFragment.getActivity(), "guest_create_image_post_click",
                                            new ShareBoardClickAction(feedFragment, intent, 0));
                                    return;
                                case "dharmik91":
                                    org.jalnefen.inputmethod.payboard.utils.merged.c_2.s(feedFragment.getActivity(), "guest_dharmik_post_create",
                                            new ShareBoardClickAction(feedFragment, intent, 1));
                                    return;
                                case "video91":
                                    org.jalnefen.inputmethod.payboard.utils.merged.c_2.s(feedFragment.getActivity(), "guest_video_post_create",
                                            new FabActionListener(feedFragment, 1));
                                    return;
                                case "QnA":
                                    org.jalnefen.inputmethod.payboard.utils.merged.c_2.s(feedFragment.getActivity(), "guest_qna_click",
                                            new FabActionListener(feedFragment, 0));
                                    return;
                                case "live91":
                                    org.jalnefen.inputmethod.payboard.utils.merged.c_2.s(feedFragment.getActivity(), "guest_go_live",
                                            new FabActionListener(feedFragment, 2));
                                    return;
                                case "camera":
                                    org.jalnefen.inputmethod.payboard.utils.merged.c_2.s(feedFragment.getActivity(), "guest_post_from_camera",
                                            new FabActionListener(feedFragment, 3));
                                    return;
                                case "gallery":
                                    org.jalnefen.inputmethod.payboard.utils.merged.c_2.s(feedFragment.getActivity(), "guest_post_from_gallery",
                                            new FabActionListener(feedFragment, 4));
                                    return;

                            }
                        }
                        // A null or unknown label ends here with a short toast made of the label
                        // plus "click". For example, "sticker" shows "stickerclick", and null
                        // shows "nullclick".
                        Toast.makeText(feedFragment.getActivity(), clickLabel + "click", Toast.LENGTH_SHORT).show();
                        return;
                    case 24:
                        loadedPageCount = FeedsInFriendsFragment.loadedPageCount;
                        FeedsInFriendsFragment feedsInFriendsFragment = (FeedsInFriendsFragment) source.owner;
                        BottomSheetDialog mBottomSheetDialog3 = (BottomSheetDialog) mBottomSheetDialog;
                        if (feedsInFriendsFragment.getActivity() == null) {
                            return;
                        }
                        if (mBottomSheetDialog3.isShowing()) {
                            mBottomSheetDialog3.dismiss();
                        }
                        Intent shareIntent = new Intent(feedsInFriendsFragment.getActivity(), ImageShareActivity.class);
                        // Throws NullPointerException when the item has no key, before the switch
                        // runs.
                        clickLabel.getClass();
                        // Only four labels are handled for this fragment. Labels such as camera,
                        // gallery, QnA or live91, which the other branch accepts, reach the toast
                        // here.
                        switch (clickLabel) {
                            case "dharmik91":
                                org.jalnefen.inputmethod.payboard.utils.merged.c_2.s(feedsInFriendsFragment.getActivity(), "guest_dharmik_post_create",
                                        new ShareIntentCallback(feedsInFriendsFragment, shareIntent));
                                break;
                            case "video91":
                                org.jalnefen.inputmethod.payboard.utils.merged.c_2.s(feedsInFriendsFragment.getActivity(), "guest_video_post_create",
                                        new MediaPermissionCallback(feedsInFriendsFragment));
                                break;
                            // text_post_91 and share91 send the same event key, and both create a
                            // DeferredAction that also receives the label itself.
                            case "text_post_91":
                            case "share91":
                                org.jalnefen.inputmethod.payboard.utils.merged.c_2.s(feedsInFriendsFragment.getActivity(), "guest_create_image_post_click",
                                        new DeferredAction(feedsInFriendsFragment, shareIntent, clickLabel));
                                break;
                            default:
                                Toast.makeText(feedsInFriendsFragment.getActivity(), clickLabel +"click", Toast.LENGTH_SHORT).show();
                                break;
                        }
                        break;
                }
                return;
            }
            case 7:
            {
                MenuHolder holder = (MenuHolder)argument;
                holder.menuButton.performClick();
                return;
            }
            case 8:
            {
                // The whole branch, including the delayed post below, is skipped when b_2.z
                // returns true for the shared UserPrefs instance.
                if (!com.fasterxml.jackson.databind.node.b_2.z(UserPrefs.getInstance())){
                    CommentsAdapter holder = (CommentsAdapter)target;

                    // isSelected blocks repeat taps from opening another profile dialog. It is set
                    // to true even when neither activity type matched and no dialog was shown.
                    if (!holder.isSelected) {
                        VideoCommentSuperModel model = (VideoCommentSuperModel)argument;
                        UserProfileDialogFragment dialog = new UserProfileDialogFragment();
                        Bundle args =new Bundle();
                        // The profile dialog gets the comment author's id under the "XMPP_ID" key.
                        args.putString("XMPP_ID",model.getxAuthId());
                        dialog.setArguments(args);

                        if( holder.context instanceof DetailFragmentActivity)
                        dialog.show(((DetailFragmentActivity) holder.context).getSupportFragmentManager(), "openProfileDialog");

                        if (holder.context instanceof LockScreenActivity){
                            dialog.show(((LockScreenActivity)holder.context).getSupportFragmentManager(), "openProfileDialog");
                        }
                        holder.isSelected = true;
                    }
                    // The runnable is queued 2000 ms later on every tap that passes the check
                    // above, whether or not a dialog was opened. A Handler built with no arguments
                    // posts to the current thread's looper, which is the UI thread inside onClick.
                    Handler handler = new Handler();
                    handler.postDelayed(new DispatchRunnable(this,20), 2000);
                }
                return;
            }
            case 9:
            {
                // Kinds 9 and 10 send the selected gift for the post or video shown in the
                // fragment. Nothing happens when no gift is selected.
                PostDetailFragment holder = (PostDetailFragment)target;
                if (holder.selectedGift != null) {
                    // The progress dialog is built once per fragment and then reused. Making it
                    // non-cancelable stops the user dismissing it while the request is in flight.
                    if (holder.progressDialog == null) {
                        holder.progressDialog = new ProgressDialog(holder.getActivity());
                        holder.progressDialog.setMessage(ResourceUtils.getString(R.string.please_wait, holder.getActivity()));
                        holder.progressDialog.setCancelable(false);
                    }
                    holder.progressDialog.show();
                    GiftUtils.postEncryptedGift(holder.getActivity(), holder.selectedGift.getId(), holder.postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getId(), new SupportGiftCallback(holder, 1));
                    // Clearing the selection right after sending means a second tap sends nothing
                    // until a new gift is picked. The bottom sheet passed in as argument is then
                    // closed.
                    holder.selectedGift = null;
                    BottomSheetDialog sheetDialog = (BottomSheetDialog)argument;
                    sheetDialog.dismiss();
                }
                return;
            }
            case 10:
            {
                // The event is logged before the selection check, so it is recorded on every tap,
                // including ones that send nothing.
                PayBoardIndicApplication.logFirebaseEvent("talent_send_reward");
                VideoDetailFragment holder = (VideoDetailFragment)target;
                if (holder.selectedGift != null) {
                    if (holder.progressDialog == null) {
                        holder.progressDialog = new ProgressDialog(holder.getActivity());
                        holder.progressDialog.setMessage(ResourceUtils.getString(R.string.please_wait, holder.getActivity()));
                        holder.progressDialog.setCancelable(false);

                    }
                    holder.progressDialog.show();
                    GiftUtils.postEncryptedGift(holder.getActivity(), holder.selectedGift.getId(), holder.wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getId(), new VideoDetailCallback(holder, 1));
                    holder.selectedGift = null;
                    BottomSheetDialog sheetDialog = (BottomSheetDialog)argument;
                    sheetDialog.dismiss();
                }
                return;
            }
            case 11:
            {
                // Routes a notification tap by application id. A null id does nothing. Ids 146,
                // 129 and 131 open the detail screen. Id 128 opens a mini app, but only when its
                // URL, icon and name are all present. Any other id does nothing.
                NotificationListModel model = (NotificationListModel)argument;

                if (model.getAppplicationId() != null) {
                    if (model.getAppplicationId() != 146 && model.getAppplicationId() != 129 && model.getAppplicationId() != 131) {
                        if (model.getAppplicationId() == 128 && model.getPostUrl() != null && model.getAppIconUrl() != null && model.getAppName() != null) {
                            MiniAppModel miniAppModel = new MiniAppModel();
                            miniAppModel.setId(model.getAppplicationId());
                            miniAppModel.setApplicationURL(model.getPostUrl());
                            miniAppModel.setIconImageURL(model.getAppIconUrl());
                            miniAppModel.setName(model.getAppName());
                            ContextHolder holder = (ContextHolder)target;
                            Intent appIntent = new Intent(holder.context, OneAppWebViewActivity.class);
                            appIntent.putExtra("MINI_APP_MODEL", miniAppModel);
                            holder.context.startActivity(appIntent);
                        }
                    } else {
                        // The id and content id are stored as long extras, so the receiving screen
                        // has to read them as longs.
                        long appID = model.getAppplicationId();
                        Context context = ((ContextHolder)target).context;
                        long contentId = model.getContentId();
                        ArrayList contacts = AppUtils.contactList;
                        Intent detailIntent = new Intent(context, DetailFragmentActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK allows the start to succeed even when the held
                        // context is not an Activity.
                        detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        detailIntent.putExtra("appid", appID);
                        detailIntent.putExtra("postId", contentId);
                        context.startActivity(detailIntent);
                        // When the tap came from the lock screen, that activity is finished after
                        // the detail screen has been started.
                        if (context instanceof LockScreenActivity) {
                            ((LockScreenActivity) context).finish();
                        }
                    }
                }
                return;
            }
            default:
            {
                // Slides the image down by the controls layout's current height over 100 ms. If
                // the layout has not been measured yet, the height is 0 and the image does not
                // move. The listener receives this handler and the height.
                int height = ((Pix) target).controlsLayout.getHeight();
                ((ImageView) argument).animate().translationY(height).setDuration(100L)
                        .setListener(new AnimationListener(this, height)).start();
                return;
            }
        }
    }
}
