/*
 * Handles callbacks for a ChatFragment by reading and changing that fragment's binding, view model
 * and fields directly, plus static holders in ChatLiveDataHolder and ChatViewModel. onResult turns
 * a result string into an audio media message. It takes the pending reply message and the pending
 * gift, and clears both, so each goes out with one message only. onMiniAppClicked dispatches on
 * the tapped mini app's id to a local action, or sends the model as a mini-app message. onSuccess
 * shows the current gift's image. Several paths throw through checkNotNull if the fragment's
 * binding or media player is null.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import com.google.firebase.database.DatabaseReference;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.chat.model.ChatAudio;
import com.elrevik.common.models.chat.model.ChatMedia;
import com.elrevik.common.models.chat.model.ChatMessageType;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.videodetail.SupportGift;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import chat.ChatFragmentActions;
import callbacks.SuccessCallback;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.ChatViewModel;
import org.jalnefen.inputmethod.payboard.firebasechat.ChatLiveDataHolder;
import org.jalnefen.inputmethod.payboard.firebasechat.ChatUtilSend;
import org.jalnefen.inputmethod.payboard.firebasechat.UploadQueue;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Options;
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix;
import org.jalnefen.inputmethod.payboard.utils.DialogHelper;
import resources.ResourceLookup;

import app.background.StringResolver;


/**
 * Holds only the fragment reference. All state it reads or changes lives in the fragment, its view
 * model and the static holders.
 */
public final class ChatFragmentListener implements ChatFragmentActions, SuccessCallback {
    public final ChatFragment fragment;

    /**
     * Sends an audio message built from str. A null str skips sending entirely, but audioFile is
     * still cleared, so the fragment's recorded file reference is dropped in every case.
     */
    @Override
    public void onResult(String str) {
        int initialState = ChatFragment.INITIAL_STATE;
        ChatFragment chatFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        FBChatMessage message = null;
        if (str != null) {
            String giftJson = null;
            // The pending reply message is read and then set to null, so it is attached to this
            // send only and the next message does not repeat it.
            if (ChatLiveDataHolder.chatMessages.getValue() != null) {
                message = (FBChatMessage) ChatLiveDataHolder.chatMessages.getValue();
                ChatLiveDataHolder.chatMessages.setValue(null);
            }
            // A pending gift plays the sent animation and is serialized to JSON for this message.
            // It is then cleared so it is sent once.
            if (ChatViewModel.supportGift != null) {
                chatFragment.animateGiftSent();
                giftJson = new Gson().toJson(ChatViewModel.supportGift);
                ChatViewModel.supportGift = null;
            }
            FragmentActivity activity = chatFragment.getActivity();
            // Without a host activity no message is sent, although the reply and gift above have
            // already been taken.
            if (activity != null) {
                ArrayList pendingMessages = UploadQueue.pendingMessages;
                String channelName = chatFragment.getViewModel().searchText;
                DatabaseReference channelType = chatFragment.getViewModel().childListener;
                ConnectionData connectionData = chatFragment.getViewModel().connectionData;
                long chatId = chatFragment.getViewModel().chatId;
                ChatFragment.ChatType chatType = chatFragment.getViewModel().chatType;
                MediaPlayer mediaPlayer = chatFragment.mediaPlayer;
                // The duration comes from the fragment's MediaPlayer. If there is no player,
                // checkNotNull throws on the next line, so a player must exist before this
                // callback runs.
                Long duration = mediaPlayer != null ? Long.valueOf(mediaPlayer.getDuration()) : null;
                Intrinsics.checkNotNull(duration);
                Intrinsics.checkNotNullParameter(channelName, "channelName");
                Intrinsics.checkNotNullParameter(chatType, "chatType");
                UserPrefs.getInstance().getClass();
                String profilePicUrl = UserPrefs.getProfilePicUrl(activity);
                PayBoardIndicApplication.logFirebaseEvent("chat_audio_message_sent");
                ChatMedia chatMedia = new ChatMedia();
                // The audio entry's first field is the current time in milliseconds as text, for
                // example 1234567 becomes "1234567". It is followed by str, the user's profile
                // picture URL and the player duration.
                chatMedia.setChatAudio(new ChatAudio(String.valueOf(System.currentTimeMillis()), str, profilePicUrl, duration.longValue()));
                PayBoardIndicApplication application = PayBoardIndicApplication.getInstance();
                Intrinsics.checkNotNullExpressionValue(application, "getInstance()");
                String mediaJson = new Gson().toJson(chatMedia);
                Intrinsics.checkNotNullExpressionValue(mediaJson, "Gson().toJson(chatMedia)");
                // The media JSON goes out as a MEDIA message to the view model's channel, together
                // with the taken reply message and gift JSON; either of these may be null.
                ChatUtilSend.sendMessageWithDefaults(application, mediaJson, ChatMessageType.MEDIA.getMessageType(), channelName, channelType, chatType, connectionData, chatId, message, giftJson, 512);
            }
        }
        chatFragment.audioFile = null;
    }

    /**
     * Dispatches on the mini app's id. The negative ids tested below each run a local action, and
     * any other id is sent as a MINI_APP_OPEN chat message. Every local branch except -14 passes
     * the binding's cardView to revealMenu with true. checkNotNull throws there if the binding is
     * null.
     */
    public void onMiniAppClicked(MiniAppModel miniAppModel) {
        int initialState = ChatFragment.INITIAL_STATE;
        ChatFragment chatFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        long id = miniAppModel.getId();
        CardView cardView = null;
        CardView menuCard = null;
        // -12 opens the generic host activity on "DaldeNixFragmentNew".
        if (id == -12) {
            Intent intent = new Intent(chatFragment.getContext(), GenericActivityForFragment.class);
            intent.putExtra("FRAGMENT_TO_OPEN", "DaldeNixFragmentNew");
            chatFragment.startActivity(intent);
            ChatFragmentBinding adLayoutBinding = chatFragment.binding;
            if (adLayoutBinding != null) {
                menuCard = adLayoutBinding.cardView;
            }
            Intrinsics.checkNotNull(menuCard);
            chatFragment.revealMenu(menuCard, true);
        } else if (id == -10) {
            // -10 resets the emoji icon and opens the Pix picker. The selected paths are cleared
            // first and then handed to pixOptions as preselected, so the picker starts with
            // nothing chosen.
            chatFragment.resetEmojiIcon();
            ChatFragmentBinding adLayoutBinding = chatFragment.binding;
            if (adLayoutBinding != null) {
                cardView = adLayoutBinding.cardView;
            }
            Intrinsics.checkNotNull(cardView);
            chatFragment.revealMenu(cardView, true);
            chatFragment.selectedImagePaths.clear();
            Options options = chatFragment.pixOptions;
            if (options != null) {
                options.setPreSelectedUrls(chatFragment.selectedImagePaths);
            }
            Pix.start(chatFragment, chatFragment.pixOptions);
        } else if (id == -9) {
            // -9 runs the KYC status check with false.
            chatFragment.checkKycStatus(false);
            ChatFragmentBinding adLayoutBinding = chatFragment.binding;
            if (adLayoutBinding != null) {
                cardView = adLayoutBinding.cardView;
            }
            Intrinsics.checkNotNull(cardView);
            chatFragment.revealMenu(cardView, true);
        } else if (id == -11) {
            // -11 opens a system chooser for any image type with multiple selection allowed. The
            // chosen files return to the fragment under galleryRequestCode.
            Intent galleryIntent = new Intent();
            galleryIntent.setType("image/*");
            galleryIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            galleryIntent.setAction("android.intent.action.GET_CONTENT");
            chatFragment.startActivityForResult(Intent.createChooser(galleryIntent, "Select File"), chatFragment.galleryRequestCode);
            ChatFragmentBinding adLayoutBinding = chatFragment.binding;
            if (adLayoutBinding != null) {
                menuCard = adLayoutBinding.cardView;
            }
            Intrinsics.checkNotNull(menuCard);
            chatFragment.revealMenu(menuCard, true);
        } else if (id == -13) {
            // -13 closes the menu first, then shows either the supporter dialog or a "not
            // supported" toast.
            ChatFragmentBinding adLayoutBinding = chatFragment.binding;
            if (adLayoutBinding != null) {
                menuCard = adLayoutBinding.cardView;
            }
            Intrinsics.checkNotNull(menuCard);
            chatFragment.revealMenu(menuCard, true);
            // Message locking is allowed everywhere except public groups that do not support it
            boolean lockAllowed = true;
            // Only a saved chat (chatId not 0) whose groupType equals "PUBLIC_GROUP" consults the
            // isShowLockMessageOpt preference. Every other chat keeps lockAllowed true.
            if (chatFragment.getViewModel().chatId != 0 && Intrinsics.areEqual(chatFragment.getViewModel().groupType, "PUBLIC_GROUP")) {
                UserPrefs instance = UserPrefs.getInstance();
                PayBoardIndicApplication application = PayBoardIndicApplication.getInstance();
                instance.getClass();
                if (!UserPrefs.isShowLockMessageOpt(application)) {
                    lockAllowed = false;
                }
            }
            if (lockAllowed) {
                FragmentActivity activity = chatFragment.getActivity();
                if (activity != null) {
                    // The dialog receives a new listener on the same fragment as its success
                    // callback.
                    DialogHelper.showTalentSupporterDialog(activity, new ChatFragmentListener(chatFragment));
                    return;
                }
                return;
            }
            FragmentActivity activity = chatFragment.getActivity();
            FragmentActivity hostActivity = chatFragment.getActivity();
            // The toast text starts empty, so with no host activity an empty toast is shown.
            String str = "";
            if (hostActivity != null) {
                Context applicationContext = hostActivity.getApplicationContext();
                if (applicationContext instanceof ScrollStateAware) {
                    // The text is first looked up in the application's languageStrings through
                    // StringResolver. A null result falls back to the plain resource string.
                    str = StringResolver.resolve(applicationContext, R.string.message_lock_not_support,
                            ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                    if (str == null) {
                        str = ResourceLookup.getString(hostActivity, R.string.message_lock_not_support,
                                "context.resources.getString(resName)");
                    }
                }
                // Literal backslash-n sequences in the text become real line breaks, so "a\nb" as
                // stored text shows on two lines.
                str = StringsKt.replace(str, "\\n", "\n", false);
            }
            Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
        } else if (id == -14) {
            // -14 rebuilds the mini-app list from pendingItems with 3.
            chatFragment.setupMiniAppList(3, chatFragment.pendingItems);
        } else {
            // For any other id, the whole model is serialized with Gson and used as the message
            // body.
            String miniAppJson = new Gson().toJson(miniAppModel);
            Intrinsics.checkNotNullExpressionValue(miniAppJson, "Gson().toJson(miniAppModel)");
            chatFragment.sendMessage(miniAppJson, ChatMessageType.MINI_APP_OPEN.getMessageType());
        }
    }

    /**
     * Shows the current gift's image in the binding's iconView, with a placeholder while Glide
     * loads. Nothing happens when there is no gift or the gift has no image URL. Glide is bound to
     * the application instance, so the request follows the application's lifecycle rather than the
     * fragment's.
     */
    @Override
    public void onSuccess(Object obj) {
        int initialState = ChatFragment.INITIAL_STATE;
        ChatFragment chatFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        SupportGift supportGift = ChatViewModel.supportGift;
        if (supportGift != null) {
            String imageURL = supportGift.getImageURL();
            if (imageURL != null) {
                ImageView imageView = null;
                RequestBuilder requestBuilder = Glide.with(PayBoardIndicApplication.getInstance()).load(imageURL).placeholder(R.drawable.ic_chat_placeholder_one_on_one);
                ChatFragmentBinding adLayoutBinding = chatFragment.binding;
                if (adLayoutBinding != null) {
                    imageView = adLayoutBinding.iconView;
                }
                // A null binding makes checkNotNull throw before the load starts.
                Intrinsics.checkNotNull(imageView);
                requestBuilder.into(imageView);
            }
        }
    }

    public ChatFragmentListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }
}
