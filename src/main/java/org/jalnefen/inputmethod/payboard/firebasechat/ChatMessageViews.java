/*
 * Builds the small preview view that quotes an earlier chat message, either as a removable reply
 * draft or embedded in another message. createMessageView inflates chat_reply_view only when
 * ChatMessageHelper.isMessageVisible accepts the message. It then styles the sender name and
 * colour bar and fills the text and thumbnail by message type: text, audio inside a media payload,
 * image or video. A locked message that the viewer neither unlocked nor sent shows a locked notice
 * instead of its content. When hideClose is false the message is published to
 * ChatLiveDataHolder.chatMessages as the current reply target, and it is cleared again if the type
 * is not one of the four supported.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.chat.model.ChatAudio;
import com.elrevik.common.models.chat.model.ChatMedia;
import com.elrevik.common.models.chat.model.ChatMessageType;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.ImageChatMessage;
import com.elrevik.common.models.winners.ChatVideoResponse;
import com.elrevik.common.models.winners.MediaResponse;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import java.util.Map;

import fonts.FontManager;
import chat.ui.adapters.ActionClickListener;
import app.background.StringResolver;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.SmartTextView;
import resources.ResourceUtils;

/**
 * Has only static helpers; being abstract, it cannot be instantiated.
 */
public abstract class ChatMessageViews {

    /**
     * Delegates unchanged to createMessageView, so both return the same view or null.
     */
    public static View getMessageItemView(Context context, FBChatMessage fbMessage, boolean hideClose) {
        return createMessageView(context, fbMessage, hideClose);
    }

    /**
     * Returns null when the message is not visible, because nothing is inflated. It also returns
     * null when the type is none of TEXT, MEDIA, MEDIA_IMAGE or MEDIA_VIDEO. Otherwise it returns
     * the inflated preview, whose text may be empty if a payload fails to parse.
     */
    public static View createMessageView(Context context, FBChatMessage fbMessage, boolean hideClose) {
        SmartTextView tvReplyMsg;
        ImageView replyImageview;

        View replyView;

        Intrinsics.checkNotNullParameter(fbMessage, "fbMessage");


        // When this is false, the three view variables stay null, every later write is skipped by
        // its null check, and the method returns null.
        boolean visibility = ChatMessageHelper.isMessageVisible(fbMessage);


        if (visibility) {
            replyView = View.inflate(context, R.layout.chat_reply_view, null);


            TextView tvName = (TextView) replyView.findViewById(R.id.txt_name);
            tvReplyMsg = (SmartTextView) replyView.findViewById(R.id.txt_msg);
            replyImageview = (ImageView) replyView.findViewById(R.id.imageView);
            ImageView ivCloseReply = (ImageView) replyView.findViewById(R.id.closeImageView);
            View verticalLine = replyView.findViewById(R.id.verticalLine);

            RelativeLayout parentRelativeLayout = (RelativeLayout) replyView.findViewById(R.id.parentReply);

            if (tvReplyMsg != null) {
                // Mentions inside the quoted text are drawn in this grey.
                tvReplyMsg.setMentionColorCode("#888888");
            }

            if (tvReplyMsg != null) {
                Typeface typefaceContent = FontManager.getInstance().getTypeface(context);
                tvReplyMsg.setTypeface(typefaceContent);
            }
            if (tvName != null) {
                Typeface typefaceContent = FontManager.getInstance().getBoldTypeface(context);
                tvName.setTypeface(typefaceContent);
            }

            // With hideClose true the preview is embedded: no close button, a transparent
            // background and only a 4dp top padding. With false it is a reply draft on a white
            // rounded background with 5dp padding on every side.
            if (hideClose) {
                ivCloseReply.setVisibility(View.GONE);
                parentRelativeLayout.setBackgroundResource(R.color.transparent_100);
                parentRelativeLayout.setPadding(0, AppUtils.dpToPx(4, context), 0, 0);
            } else {
                ivCloseReply.setVisibility(View.VISIBLE);
                parentRelativeLayout.setBackgroundResource(R.drawable.white_rounded_bg);
                int padding = AppUtils.dpToPx(5, context);
                parentRelativeLayout.setPadding(padding,padding,padding,padding);
                // Publishes this message as the active reply target. LiveData.setValue must be
                // called on the main thread.
                ChatLiveDataHolder.chatMessages.setValue(fbMessage);
            }

            if (tvName != null) {
                Typeface typefaceContent = FontManager.getInstance().getBoldTypeface(context);
                tvName.setTypeface(typefaceContent);
            }
            if (tvName != null) {
                // The colour index is the absolute hash of the sender name, so a given name gets
                // the same colour here and on the vertical line. getSenderName must not be null,
                // or this call throws.
                tvName.setTextColor(AppUtils.getColorByIndex(Math.abs(fbMessage.getSenderName().hashCode()), context));
            }
            String str = fbMessage.getUserId();
            // When the message's user id equals the stored XMPP id, the viewer is the sender and
            // the label is the localized "You" instead of the sender name.
            if (Intrinsics.areEqual(str, UserPrefs.getInstance().getXmppId(context))) {
                if (tvName != null) {
                    tvName.setText(context.getResources().getString(R.string.You));
                }
            } else if (tvName != null) {
                tvName.setText(fbMessage.getSenderName());
            }
            verticalLine.setBackgroundColor(AppUtils.getColorByIndex(Math.abs(fbMessage.getSenderName().hashCode()), context));
            ivCloseReply.setOnClickListener(new ActionClickListener(3));
        } else {
            // All three stay null so the content branches below skip their view updates.
            replyView = null;
            tvReplyMsg = null;
            replyImageview = null;
        }

        String text = "";
        // A non-null lock charge marks a paid message. Its content is hidden unless the viewer's
        // XMPP id is a key in the unlock map or the viewer sent the message.
        String lockCharges = fbMessage.getLockCharges();
        if (lockCharges != null) {
            Map<String, String> unLockList = fbMessage.getUnLockList();
            String unlockedBy;
            if (unLockList != null) {
                unlockedBy = unLockList.get(UserPrefs.getInstance().getXmppId(context));
            } else {
                unlockedBy = null;
            }
            // Example: lockCharges is set, the unlock map is null or has no entry for the viewer,
            // and another user sent the message. That message takes this path and returns early
            // with the locked notice.
            if (unlockedBy == null) {
                String senderId = fbMessage.getUserId();
                if (!Intrinsics.areEqual(senderId, UserPrefs.getInstance().getXmppId(context))) {
                    if (replyImageview != null) {
                        replyImageview.setVisibility(View.GONE);
                    }
                    if (tvReplyMsg != null) {
                        Context applicationContext = context.getApplicationContext();
                        // The label is read from the application's languageStrings only when the
                        // application context is ScrollStateAware. Otherwise text stays empty and
                        // an empty notice is shown.
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            text = StringResolver.resolve(applicationContext, R.string.locked_msg,
                                    ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                            if (text == null) {
                                // Reached only when the language-string lookup returned null.
                                text = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.locked_msg,
                                        "context.resources.getString(resName)");
                            }
                        }
                        // Literal backslash-n sequences in stored strings become real line breaks
                        // before display. Every localized label below gets the same conversion.
                        tvReplyMsg.setSmartText(StringsKt.replace(text, "\\n", "\n", false), 0);
                    }
                    // Returns before any type-specific content is written, so the locked preview
                    // never shows the body or the thumbnail.
                    return replyView;
                }
            }
        }

        String messageType = fbMessage.getMessageType();
        // Text messages show the body as-is and hide the thumbnail.
        if (Intrinsics.areEqual(messageType, ChatMessageType.TEXT.getMessageType())) {
            if (replyImageview != null) {
                replyImageview.setVisibility(View.GONE);
            }
            if (tvReplyMsg != null) {
                tvReplyMsg.setSmartText(fbMessage.getMessage(), 0);
            }
        } else if (Intrinsics.areEqual(messageType, ChatMessageType.MEDIA.getMessageType())) {

            // The message field holds a JSON ChatMedia payload. Only an audio part writes preview
            // text; other media leave the text unset.
            try {

                Gson gson = new Gson();
                ChatMedia chatMedia = gson.fromJson(fbMessage.getMessage(), ChatMedia.class);
                if (chatMedia != null) {
                    ChatAudio chatAudio = chatMedia.getChatAudio();
                    if (chatAudio != null) {
                        if (replyImageview != null) {
                            replyImageview.setVisibility(View.GONE);
                        }
                        if (tvReplyMsg != null) {
                            tvReplyMsg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_microphone, 0, 0, 0);
                        }
                        if (tvReplyMsg != null) {
                            Context applicationContext2 = context.getApplicationContext();
                            if (applicationContext2 != null && applicationContext2 instanceof ScrollStateAware) {
                                PayBoardIndicApplication payBoardIndicApplication2 = (PayBoardIndicApplication) ((ScrollStateAware) applicationContext2);
                                // Overrides are keyed by the resource entry name of chat_mic_msg.
                                // When none is stored, the bundled string is used.
                                text = payBoardIndicApplication2.languageStrings.get(
                                        applicationContext2.getResources().getResourceEntryName(R.string.chat_mic_msg));
                                if (text == null) {
                                    text = context.getResources().getString(R.string.chat_mic_msg);
                                    Intrinsics.checkNotNullExpressionValue(text, "context.resources.getString(resName)");
                                }
                            }
                            // Shows the mic label followed by the formatted total duration in
                            // parentheses, next to the microphone icon set just above.
                            tvReplyMsg.setSmartText(StringsKt.replace(text, "\\n", "\n", false) + " (" + AppActionUtils.formatDuration(chatAudio.getTotalDuration()) + ')', 0);
                        }
                    }
                }
            } catch (Exception ignored) {
                // a payload that cannot be parsed leaves the preview without text
            }
        } else if (Intrinsics.areEqual(messageType, ChatMessageType.MEDIA_IMAGE.getMessageType())) {


            // Image and video previews show the thumbnail view before parsing, so it stays visible
            // even if the payload cannot be parsed.
            if (replyImageview != null) {
                replyImageview.setVisibility(View.VISIBLE);
            }
            try {
                Gson gson2 = new Gson();
                ImageChatMessage chatMessage = gson2.fromJson(fbMessage.getMessage(), ImageChatMessage.class);

                // Nothing is written unless the payload has at least one media variant. A missing
                // or empty variant list leaves both the thumbnail and the text unset.
                if (!(chatMessage == null || chatMessage.getMediaResponse() == null || chatMessage.getMediaResponse().getMediaVariantDTOs() == null || chatMessage.getMediaResponse().getMediaVariantDTOs().size() <= 0)) {

                    for (MediaResponse.MediaVariantDTO mediaVariantDTO2 : chatMessage.getMediaResponse().getMediaVariantDTOs()) {
                        // Every variant sized THUMBNAIL is loaded into the same view. With
                        // several, Glide replaces the earlier request, so the last one wins.
                        if (Intrinsics.areEqual(mediaVariantDTO2.getSize(), "THUMBNAIL") && replyImageview != null) {
                            Glide.with(context).load(mediaVariantDTO2.getUrl()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(replyImageview);
                        }
                    }
                    if (chatMessage.getCaption() != null) {
                        String caption = chatMessage.getCaption();
                        Intrinsics.checkNotNullExpressionValue(caption, "imageChatMessage.caption");
                        // A non-empty caption is shown after the localized image label and ends
                        // the method. A null or empty caption falls through to the fixed label
                        // below.
                        if (caption.length() > 0) {
                            if (tvReplyMsg != null) {
                                Context appContext = context.getApplicationContext();
                                if (appContext != null && appContext instanceof ScrollStateAware) {
                                    PayBoardIndicApplication payBoardIndicApplication3 = (PayBoardIndicApplication) ((ScrollStateAware) appContext);
                                    text = payBoardIndicApplication3.languageStrings.get(
                                            appContext.getResources().getResourceEntryName(R.string.camera_chat_image));
                                    if (text == null) {
                                        text = context.getResources().getString(R.string.camera_chat_image);
                                        Intrinsics.checkNotNullExpressionValue(text, "context.resources.getString(resName)");
                                    }
                                }
                                tvReplyMsg.setSmartText(StringsKt.replace(text, "\\n", "\n", false) + ' ' + chatMessage.getCaption(), 0);
                            }
                            return replyView;
                        }
                    }
                    if (tvReplyMsg != null) {
                        // With no caption, the preview reads the image label followed by the
                        // localized word for photo.
                        tvReplyMsg.setSmartText(ResourceUtils.getString(R.string.camera_chat_image, context) + " "
                                + ResourceUtils.getString(R.string.Photo, context), 0);
                    }
                }
            } catch (Exception ignored) {
                // a payload that cannot be parsed leaves the preview without text
            }
        } else if (!Intrinsics.areEqual(messageType, ChatMessageType.MEDIA_VIDEO.getMessageType())) {
            // Clears the reply target that the non-hideClose path may have published above, so
            // observers do not keep a message that has no view.
            if (!hideClose) {
                ChatLiveDataHolder.chatMessages.setValue(null);
            }
            return null;
        } else {
            if (replyImageview != null) {
                replyImageview.setVisibility(View.VISIBLE);
            }
            try {
                // Video payloads carry the thumbnail URL directly; a null or empty URL skips
                // loading.
                ChatVideoResponse chatVideoMessage2 = new Gson().fromJson(fbMessage.getMessage(), ChatVideoResponse.class);
                if (!(chatVideoMessage2 == null || chatVideoMessage2.getThumbUrl() == null)) {
                    String thumbUrl = chatVideoMessage2.getThumbUrl();
                    Intrinsics.checkNotNullExpressionValue(thumbUrl, "chatVideoMessage.thumbUrl");
                    if (thumbUrl.length() > 0) {
                        if (replyImageview != null) {
                            Glide.with(context).load(chatVideoMessage2.getThumbUrl()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(replyImageview);
                        }
                    }
                }
                if (chatVideoMessage2.getCaption() != null) {
                    String caption = chatVideoMessage2.getCaption();
                    Intrinsics.checkNotNullExpressionValue(caption, "chatVideoMessage.caption");
                    // As with images, a non-empty caption follows the localized video label and
                    // ends the method.
                    if (caption.length() > 0) {
                        if (tvReplyMsg != null) {
                            Context applicationContext3 = context.getApplicationContext();
                            if (applicationContext3 != null && applicationContext3 instanceof ScrollStateAware) {
                                PayBoardIndicApplication payBoardIndicApplication4 = (PayBoardIndicApplication) ((ScrollStateAware) applicationContext3);
                                text = payBoardIndicApplication4.languageStrings.get(
                                        applicationContext3.getResources().getResourceEntryName(R.string.camera_chat_video));
                                if (text == null) {
                                    text = context.getResources().getString(R.string.camera_chat_video);
                                    Intrinsics.checkNotNullExpressionValue(text, "context.resources.getString(resName)");
                                }
                            }
                            tvReplyMsg.setSmartText(StringsKt.replace(text, "\\n", "\n", false) + ' ' + chatVideoMessage2.getCaption(), 0);
                        }
                        return replyView;
                    }
                }
                if (tvReplyMsg != null) {
                    // With no caption, the preview reads the video label followed by the localized
                    // word for video.
                    tvReplyMsg.setSmartText(ResourceUtils.getString(R.string.camera_chat_video, context) + " "
                            + ResourceUtils.getString(R.string.Video, context), 0);
                }
            } catch (Exception ignored) {
                // a payload that cannot be parsed leaves the preview without text
            }
        }
        // Reached by text, audio and caption-less media messages, and by any parse failure; the
        // view is returned with whatever was filled in.
        return replyView;
    }
}
