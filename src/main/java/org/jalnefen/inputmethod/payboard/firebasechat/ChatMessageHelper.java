/*
 * Builds the one-line preview and timestamp that the chat list shows for a conversation, and
 * decides which Firebase chat messages count as visible to the current user. isMessageVisible
 * filters by message type and by the message's global and per-user deletion flags. forwardMessages
 * sends every message held in the shared MentionPatterns.uniqueItems collection through
 * ChatUtilSend.sendMessage, then passes the last of them to updateLastMessage. updateLastMessage
 * takes one of two paths: a non-zero groupId writes the preview into the group table through
 * chatGroupDao().updateMessageCount, while groupId 0 fills the given ConnectionData and saves it
 * through connectionsDataDao().updateConnection. Localized templates are looked up the same way in
 * every branch: through StringResolver with the application's languageStrings when the application
 * context is a ScrollStateAware, falling back to Android resources when that lookup returns null,
 * and staying empty when the context is not ScrollStateAware.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import com.google.firebase.database.DatabaseReference;


import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import android.content.Context;

import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.chat.model.ChatAudio;
import com.elrevik.common.models.chat.model.ChatMedia;
import com.elrevik.common.models.chat.model.ChatMessageType;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.GroupActionMessage;
import com.elrevik.common.models.chat.model.ImageChatMessage;
import com.elrevik.common.models.winners.ChatVideoResponse;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import kotlin.jvm.internal.Intrinsics;
import app.background.StringResolver;
import resources.ResourceUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.MessageForwardActivity;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment;
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;

/**
 * Abstract and without fields of its own; every method is static and reads its shared state from
 * UserPrefs, PayBoardIndicApplication, MentionPatterns and AppDB.
 */
public abstract class ChatMessageHelper {

    /**
     * Returns true only when the message type is TEXT, MEDIA_IMAGE, MEDIA_VIDEO or MEDIA, the
     * message is not deleted for everyone, and its delete-for map has no entry for the current
     * user's XMPP id. Every other type, including group actions, payments, mini-app and lock
     * messages, yields false. Example: a MEDIA_VIDEO message with deleted false and a delete-for
     * map holding only another user's id is visible; the same message with the current id in that
     * map is not.
     */
    public static boolean isMessageVisible(FBChatMessage fbChatMsg) {
        // A null message fails here with an exception instead of returning false.
        Intrinsics.checkNotNullParameter(fbChatMsg, "fbChatMsg");
        if (Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.TEXT.getMessageType()) || Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.MEDIA_IMAGE.getMessageType()) || Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.MEDIA_VIDEO.getMessageType()) || Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.MEDIA.getMessageType())) {
            // A message deleted for everyone is hidden whatever the per-user map holds.
            if (fbChatMsg.getDeleted()) return false;

            // A null delete-for map counts as no per-user deletion. The key is the XMPP id read
            // from UserPrefs with the application instance as context, and only a non-null value
            // under that key hides the message.
            if ((fbChatMsg.getDeleteForList() != null ? fbChatMsg.getDeleteForList().get(UserPrefs.getInstance().getXmppId(PayBoardIndicApplication.getInstance())) : null) == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resends each selected message to one target chat and then refreshes that chat's list
     * preview. xmppId, channelType, chatType, connectionData and myGroupId are passed unchanged to
     * every send, while groupType only steers updateLastMessage. Each send reuses the message's
     * stored body, type and lock charges, and passes null in the slot after myGroupId.
     */
    public static void forwardMessages(MessageForwardActivity context,
                                       String xmppUid, String xmppId
            , DatabaseReference channelType, ChatFragment.ChatType chatType,
                                       ConnectionData connectionData, long myGroupId,
                                       String groupType) {
        // With an empty selection nothing is sent and no preview is written. This guard also keeps
        // CollectionsKt.last below from failing on an empty collection.
        if (MentionPatterns.uniqueItems.size() > 0) {
            // The iteration order of MentionPatterns.uniqueItems sets the order of the sends, and
            // the last element in that order is the one used for the preview.
            Iterator<FBChatMessage> it = MentionPatterns.uniqueItems.iterator();
            while (it.hasNext()) {
                FBChatMessage message = it.next();
                FBChatMessage fbChatMsg = message;
                // The boolean argument is true when the original author differs from xmppUid, so
                // messages whose user id equals xmppUid are sent with false. There is one send per
                // message; an exception thrown by any call stops the remaining sends and the
                // preview update.
                ChatUtilSend.sendMessage(context, message.getMessage(), message.getMessageType(), xmppId, channelType, chatType, connectionData, myGroupId, null, !Intrinsics.areEqual(fbChatMsg.getUserId(), xmppUid), message.getLockCharges());
            }

            // the chat list preview is refreshed from one of the forwarded messages
            FBChatMessage fbChatMessage = CollectionsKt.last(MentionPatterns.uniqueItems);
            // The preview receives the forwarding time instead of the message's original send
            // time. This changes the object that is still held in the shared collection.
            fbChatMessage.setTimeInMillis(System.currentTimeMillis());
            // The application-wide contact map is passed as the name table, so in
            // updateLastMessage the primary lookup and the fallback lookup read the same map.
            HashMap contactHashMap = PayBoardIndicApplication.contactHashMap;
            // A null application contact map throws here, after every message has already been
            // sent but before any preview is written.
            Intrinsics.checkNotNullExpressionValue(contactHashMap, "contactHashMap");
            updateLastMessage(context, fbChatMessage, myGroupId, connectionData, contactHashMap, groupType);
        }
    }

    /**
     * Builds preview text for fbChatMsg and stores it with a timestamp; groupId picks the target.
     * A non-zero groupId updates a group row through chatGroupDao. A zero groupId modifies the
     * one-to-one ConnectionData in chatListData in place and then saves it. Group previews start
     * with a sender name and a colon, while in the one-to-one path only mini-app previews carry a
     * sender name. With a null fbChatMsg, or with groupId 0 and a null chatListData, nothing is
     * written.
     */
    public static void updateLastMessage(Context context, FBChatMessage fbChatMsg,
                                         long groupId, ConnectionData chatListData,
                                         HashMap contactList, String groupType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contactList, "mContactList");
        Intrinsics.checkNotNullParameter(groupType, "groupType");
        // The current user's XMPP id. It is compared with message user ids to detect own messages
        // and used as the key into delete-for maps.
        String localAdx = UserPrefs.getInstance().getXmppId(context);
        // Shared empty default for resolved templates. Branches that never assign it rely on it
        // still being empty, and the deletion handling uses that to drop the sender prefix.
        String string4 = "";
        String lastmessageText;
        // Zero selects the one-to-one path; any other value is treated as a group id.
        if (groupId != 0L) {
            String mSenderName;
            // In public groups the name comes only from the message itself: the sender name if it
            // is non-empty, else the masked phone number, else empty. No contact table is
            // consulted.
            if (Intrinsics.areEqual(groupType, "PUBLIC_GROUP")) {
                if ((fbChatMsg != null ? fbChatMsg.getSenderName() : null) != null && fbChatMsg.getSenderName().length() > 0) {
                    mSenderName = fbChatMsg.getSenderName();
                } else if ((fbChatMsg != null ? fbChatMsg.getUserPhoneNumber() : null) != null) {
                    String userPhoneNumber = fbChatMsg.getUserPhoneNumber();
                    Intrinsics.checkNotNull(userPhoneNumber);
                    if (userPhoneNumber.length() > 0) {
                        // Phone numbers pass through AppUtils.maskMobileNumber before they can
                        // reach a public group preview.
                        String maskMobileNumber = AppUtils.maskMobileNumber(fbChatMsg.getUserPhoneNumber());
                        Intrinsics.checkNotNullExpressionValue(maskMobileNumber, "{\n                      \u2026er)\n                    }");
                        mSenderName = maskMobileNumber;
                    } else {
                        mSenderName = "";
                    }
                } else {
                    mSenderName = "";
                }
            } else if (fbChatMsg != null) {
                // In other group types the name is resolved by phone number through the contact
                // tables, with fallbacks tried in a fixed order.
                String string3 = fbChatMsg.getUserPhoneNumber();
                if (string3 != null) {
                    // The first choice is the caller's contact map, keyed by phone number;
                    // String.valueOf turns the stored value into text.
                    if (contactList.containsKey(string3)) {
                        mSenderName = String.valueOf(contactList.get(string3));
                    } else {
                        mSenderName = "";
                    }
                    // Own messages show the localized R.string.You even when the contact map had a
                    // name for the number.
                    if (Intrinsics.areEqual(fbChatMsg.getUserId(), localAdx)) {
                        mSenderName = context.getResources().getString(R.string.You);
                        Intrinsics.checkNotNullExpressionValue(mSenderName, "context.resources.getString(R.string.You)");
                    }
                    // The second choice, tried only while the name is still empty, is the
                    // application-wide contact map. When the caller passed that same map, this
                    // check finds nothing new.
                    if (mSenderName.length() == 0) {
                        HashMap hashMap = PayBoardIndicApplication.contactHashMap;
                        if (hashMap != null && hashMap.size() > 0 && PayBoardIndicApplication.contactHashMap.containsKey(string3)) {
                            mSenderName = String.valueOf(PayBoardIndicApplication.contactHashMap.get(string3));
                        }
                    }
                    // The last resort is the raw, unmasked phone number, so a sender with no
                    // contact entry is shown by the number itself.
                    if (mSenderName.length() == 0) {
                        mSenderName = string3;
                    }
                } else {
                    // With no phone number the name stays empty and no contact lookup is
                    // attempted.
                    mSenderName = "";
                }
            } else {
                mSenderName = "";
            }
            // Group previews use this shortened form of the name, not the full name.
            String firstWord = AppUtils2.getFirstWord(mSenderName);
            if (fbChatMsg != null) {
                // Leave, join, remove, blocked and edit-profile types skip the per-type chain and
                // are rendered by the exception-guarded branch at the end. Every other type goes
                // through the chain below.
                if (!Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.GROUP_LEAVE.getMessageType()) && !Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.GROUP_JOIN.getMessageType()) && !Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.GROUP_REMOVE.getMessageType()) && !Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.GROUP_BLOCKED.getMessageType()) && !Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.GROUP_EDIT_PROFILE.getMessageType())) {
                    if (Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.MINI_APP_OPEN.getMessageType())) {
                        // The body is parsed as JSON into MiniAppModel. A null app name becomes
                        // empty, so the format call prints nothing for it.
                        String appName = new com.google.gson.Gson().fromJson(fbChatMsg.getMessage(), MiniAppModel.class).getName();
                        if (appName == null) {
                            appName = "";
                        }
                        // This prefix ends in a colon with no trailing space, unlike the ": " used
                        // by the other group previews.
                        String senderPrefix = firstWord + ":";
                        Context applicationContext = context.getApplicationContext();
                        // The localized template is looked up only when the application context is
                        // a ScrollStateAware, and the cast to PayBoardIndicApplication reads its
                        // languageStrings table. Otherwise string4 stays empty and the format
                        // below yields an empty preview.
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            string4 = StringResolver.resolve(applicationContext, R.string.mini_app_chat_description, ((PayBoardIndicApplication) applicationContext).languageStrings);
                            if (string4 == null) {
                                // When StringResolver returns null, the packaged Android resource
                                // is used.
                                string4 = context.getResources().getString(R.string.mini_app_chat_description);
                                Intrinsics.checkNotNullExpressionValue(string4, "context.resources.getString(resName)");
                            }
                        }
                        // Literal backslash-n pairs in the template become real newlines before
                        // formatting. The template receives the prefix as its first argument and
                        // the app name as its second. For a template "%1$s %2$s", the prefix
                        // "Team:" and the app "Quiz" give "Team: Quiz".
                        lastmessageText = String.format(StringsKt.replace(string4, "\\n", "\n", false), Arrays.copyOf(new Object[]{senderPrefix, appName}, 2));
                        Intrinsics.checkNotNullExpressionValue(lastmessageText, "format(format, *args)");
                        // updateMessageCount receives the group id, 0 as the count, the preview
                        // text and the message's own timestamp; each group branch ends with this
                        // same kind of call.
                        AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().updateMessageCount(groupId, 0, lastmessageText, fbChatMsg.getTimeInMillis());
                    } else if (Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.TEXT.getMessageType())) {
                        String message = fbChatMsg.getMessage();
                        String senderPrefix = firstWord + ": ";
                        // a message deleted by the current user is shown without a sender prefix
                        if (fbChatMsg.getDeleted() || ((fbChatMsg.getDeleteForList() != null ? fbChatMsg.getDeleteForList().get(localAdx) : null) != null)) {
                            // Own deleted messages get the "deleted by you" string and other
                            // users' messages get the plain deleted string; the circle string
                            // comes first in both.
                            if (Intrinsics.areEqual(fbChatMsg.getUserId(), localAdx)) {
                                message = ResourceUtils.getString(R.string.msg_deleted_circle, context) + ' ' + ResourceUtils.getString(R.string.msg_deleted_you, context);
                            } else {
                                message = ResourceUtils.getString(R.string.msg_deleted_circle, context) + ' ' + ResourceUtils.getString(R.string.msg_deleted, context);
                                // Copying the prefix into string4 lets the shared assignment below
                                // keep it for other users' messages. For own messages string4 is
                                // still the empty default, so the prefix disappears. Example: with
                                // firstWord "Team", another user's deleted message gives "Team: "
                                // followed by the deleted text.
                                string4 = senderPrefix;
                            }
                            senderPrefix = string4;
                        }
                        // Without any deletion this stores the prefix and the raw body, for
                        // example "Team: hello".
                        AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().updateMessageCount(groupId, 0, senderPrefix + message, fbChatMsg.getTimeInMillis());
                    } else if (Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.TEXT_COMMON.getMessageType())) {
                        // TEXT_COMMON has no deletion handling and always shows the prefix plus
                        // the raw body.
                        AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().updateMessageCount(groupId, 0, firstWord + ": " + fbChatMsg.getMessage(), fbChatMsg.getTimeInMillis());
                    } else if (Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.MEDIA_IMAGE.getMessageType())) {
                        // The body is parsed as ImageChatMessage. A null parse result or a missing
                        // caption falls through to the generic photo text.
                        ImageChatMessage imageChatMessage = new com.google.gson.Gson().fromJson(fbChatMsg.getMessage(), ImageChatMessage.class);
                        if (imageChatMessage != null && imageChatMessage.getCaption() != null) {
                            Context applicationContext = context.getApplicationContext();
                            String string;
                            // The template is held in a local variable here, so string4 stays
                            // empty for the deletion logic below. Without a ScrollStateAware
                            // context the template is empty and the text starts with the space
                            // before the caption.
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                string = StringResolver.resolve(applicationContext, R.string.camera_chat_image, ((PayBoardIndicApplication) applicationContext).languageStrings);
                                if (string == null) {
                                    string = context.getResources().getString(R.string.camera_chat_image);
                                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(resName)");
                                }
                            } else {
                                string = "";
                            }
                            lastmessageText = StringsKt.replace(string, "\\n", "\n", false) + ' ' + imageChatMessage.getCaption();
                        } else {
                            // Without a caption the preview is the camera image string and the
                            // Photo string joined by a space, both read through ResourceUtils
                            // instead of StringResolver.
                            lastmessageText = ResourceUtils.getString(R.string.camera_chat_image, context) + " " + ResourceUtils.getString(R.string.Photo, context);
                        }
                        String senderPrefix = firstWord + ": ";
                        // This follows the same deletion rule as text: the deleted string replaces
                        // the image text, and the prefix survives only for other users' messages.
                        if (fbChatMsg.getDeleted() || ((fbChatMsg.getDeleteForList() != null ? fbChatMsg.getDeleteForList().get(localAdx) : null) != null)) {
                            if (Intrinsics.areEqual(fbChatMsg.getUserId(), localAdx)) {
                                lastmessageText = ResourceUtils.getString(R.string.msg_deleted_circle, context) + ' ' + ResourceUtils.getString(R.string.msg_deleted_you, context);
                            } else {
                                lastmessageText = ResourceUtils.getString(R.string.msg_deleted_circle, context) + ' ' + ResourceUtils.getString(R.string.msg_deleted, context);
                                string4 = senderPrefix;
                            }
                            senderPrefix = string4;
                        }
                        AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().updateMessageCount(groupId, 0, senderPrefix + lastmessageText, fbChatMsg.getTimeInMillis());
                    } else if (Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.MEDIA.getMessageType())) {
                        // Only audio attachments produce media text. A MEDIA body without a
                        // ChatAudio part leaves an empty text after the prefix.
                        ChatMedia chatMedia = new com.google.gson.Gson().fromJson(fbChatMsg.getMessage(), ChatMedia.class);
                        ChatAudio chatAudio;
                        if (chatMedia != null && (chatAudio = chatMedia.getChatAudio()) != null) {
                            Context applicationContext = context.getApplicationContext();
                            String string;
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                string = StringResolver.resolve(applicationContext, R.string.mic_emoji, ((PayBoardIndicApplication) applicationContext).languageStrings);
                                if (string == null) {
                                    string = context.getResources().getString(R.string.mic_emoji);
                                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(resName)");
                                }
                            } else {
                                string = "";
                            }
                            // The mic template is followed by a space and the audio's total
                            // duration as formatted by AppActionUtils.formatDuration.
                            lastmessageText = StringsKt.replace(string, "\\n", "\n", false) + ' ' + AppActionUtils.formatDuration(chatAudio.getTotalDuration());
                        } else {
                            lastmessageText = "";
                        }
                        String senderPrefix = firstWord + ": ";
                        if (fbChatMsg.getDeleted() || ((fbChatMsg.getDeleteForList() != null ? fbChatMsg.getDeleteForList().get(localAdx) : null) != null)) {
                            if (Intrinsics.areEqual(fbChatMsg.getUserId(), localAdx)) {
                                lastmessageText = ResourceUtils.getString(R.string.msg_deleted_circle, context) + ' ' + ResourceUtils.getString(R.string.msg_deleted_you, context);
                            } else {
                                lastmessageText = ResourceUtils.getString(R.string.msg_deleted_circle, context) + ' ' + ResourceUtils.getString(R.string.msg_deleted, context);
                                string4 = senderPrefix;
                            }
                            senderPrefix = string4;
                        }
                        AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().updateMessageCount(groupId, 0, senderPrefix + lastmessageText, fbChatMsg.getTimeInMillis());
                    } else if (Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.MEDIA_VIDEO.getMessageType())) {
                        ChatVideoResponse chatVideoResponse = new com.google.gson.Gson().fromJson(fbChatMsg.getMessage(), ChatVideoResponse.class);
                        if (chatVideoResponse != null && chatVideoResponse.getCaption() != null) {
                            Context applicationContext = context.getApplicationContext();
                            String string;
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                string = StringResolver.resolve(applicationContext, R.string.camera_chat_video, ((PayBoardIndicApplication) applicationContext).languageStrings);
                                if (string == null) {
                                    string = context.getResources().getString(R.string.camera_chat_video);
                                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(resName)");
                                }
                            } else {
                                string = "";
                            }
                            lastmessageText = StringsKt.replace(string, "\\n", "\n", false) + ' ' + chatVideoResponse.getCaption();
                        } else {
                            lastmessageText = ResourceUtils.getString(R.string.camera_chat_video, context) + " " + ResourceUtils.getString(R.string.Video, context);
                        }
                        String senderPrefix = firstWord + ": ";
                        // Video clears the prefix directly for own deleted messages instead of
                        // going through string4. The stored text comes out the same way as in the
                        // other media branches.
                        if (fbChatMsg.getDeleted() || ((fbChatMsg.getDeleteForList() != null ? fbChatMsg.getDeleteForList().get(localAdx) : null) != null)) {
                            if (Intrinsics.areEqual(fbChatMsg.getUserId(), localAdx)) {
                                lastmessageText = ResourceUtils.getString(R.string.msg_deleted_circle, context) + ' ' + ResourceUtils.getString(R.string.msg_deleted_you, context);
                                senderPrefix = "";
                            } else {
                                lastmessageText = ResourceUtils.getString(R.string.msg_deleted_circle, context) + ' ' + ResourceUtils.getString(R.string.msg_deleted, context);
                            }
                        }
                        AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().updateMessageCount(groupId, 0, senderPrefix + lastmessageText, fbChatMsg.getTimeInMillis());
                    } else if (Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.PAYMENT.getMessageType())) {
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            string4 = StringResolver.resolve(applicationContext, R.string.payment_msg, ((PayBoardIndicApplication) applicationContext).languageStrings);
                            if (string4 == null) {
                                string4 = context.getResources().getString(R.string.payment_msg);
                                Intrinsics.checkNotNullExpressionValue(string4, "context.resources.getString(resName)");
                            }
                        }
                        lastmessageText = StringsKt.replace(string4, "\\n", "\n", false);
                        AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().updateMessageCount(groupId, 0, firstWord + ": " + lastmessageText, fbChatMsg.getTimeInMillis());
                    } else if (Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.PAYMENT_REQUEST.getMessageType())) {
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            string4 = StringResolver.resolve(applicationContext, R.string.payment_msg, ((PayBoardIndicApplication) applicationContext).languageStrings);
                            if (string4 == null) {
                                string4 = context.getResources().getString(R.string.payment_msg);
                                Intrinsics.checkNotNullExpressionValue(string4, "context.resources.getString(resName)");
                            }
                        }
                        lastmessageText = StringsKt.replace(string4, "\\n", "\n", false);
                        AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().updateMessageCount(groupId, 0, firstWord + ": " + lastmessageText, fbChatMsg.getTimeInMillis());
                    } else if (StringsKt.contains(fbChatMsg.getMessageType(), "_LOCK", false)) {
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            string4 = StringResolver.resolve(applicationContext, R.string.locked_msg, ((PayBoardIndicApplication) applicationContext).languageStrings);
                            if (string4 == null) {
                                string4 = context.getResources().getString(R.string.locked_msg);
                                Intrinsics.checkNotNullExpressionValue(string4, "context.resources.getString(resName)");
                            }
                        }
                        lastmessageText = StringsKt.replace(string4, "\\n", "\n", false);
                        AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().updateMessageCount(groupId, 0, firstWord + ": " + lastmessageText, fbChatMsg.getTimeInMillis());
                    } else {
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            string4 = StringResolver.resolve(applicationContext, R.string.message_not_support, ((PayBoardIndicApplication) applicationContext).languageStrings);
                            if (string4 == null) {
                                string4 = context.getResources().getString(R.string.message_not_support);
                                Intrinsics.checkNotNullExpressionValue(string4, "context.resources.getString(resName)");
                            }
                        }
                        lastmessageText = StringsKt.replace(string4, "\\n", "\n", false);
                        AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().updateMessageCount(groupId, 0, firstWord + ": " + lastmessageText, fbChatMsg.getTimeInMillis());
                    }
                } else {
                    // Group actions are parsed into GroupActionMessage and described by
                    // AppUtils.getGroupActionText. Any exception from parsing, describing or
                    // writing is swallowed, so the group keeps its previous preview.
                    try {
                        String groupActionText = AppUtils.getGroupActionText(context, new com.google.gson.Gson().fromJson(fbChatMsg.getMessage(), GroupActionMessage.class));
                        AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().updateMessageCount(groupId, 0, firstWord + ": " + groupActionText, fbChatMsg.getTimeInMillis());
                    } catch (Exception e) {
                    }
                }
            }
        } else if (chatListData != null && fbChatMsg != null) {
            // The one-to-one path sets the time first and the text afterwards. Nothing is
            // persisted until updateConnection at the end, so until then the changes exist only on
            // the passed object.
            chatListData.setLastmessageTime(fbChatMsg.getTimeInMillis());
            if (Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.MINI_APP_OPEN.getMessageType())) {
                String appName = new com.google.gson.Gson().fromJson(fbChatMsg.getMessage(), MiniAppModel.class).getName();
                if (appName == null) {
                    appName = "";
                }
                String string;
                // Direct-chat mini-app previews name the sender as You for own messages, or
                // otherwise by the connection's display name, using the full name instead of a
                // first word.
                if (Intrinsics.areEqual(fbChatMsg.getUserId(), localAdx)) {
                    string = context.getResources().getString(R.string.You);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.You)");
                } else {
                    string = chatListData.getName();
                    Intrinsics.checkNotNullExpressionValue(string, "it.name");
                }
                String senderPrefix = string.concat(":");
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    string4 = StringResolver.resolve(applicationContext, R.string.mini_app_chat_description, ((PayBoardIndicApplication) applicationContext).languageStrings);
                    if (string4 == null) {
                        string4 = context.getResources().getString(R.string.mini_app_chat_description);
                        Intrinsics.checkNotNullExpressionValue(string4, "context.resources.getString(resName)");
                    }
                }
                String format = String.format(StringsKt.replace(string4, "\\n", "\n", false), Arrays.copyOf(new Object[]{senderPrefix, appName}, 2));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                chatListData.setLastMessage(format);
            } else if (Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.MEDIA_IMAGE.getMessageType())) {
                ImageChatMessage imageChatMessage = new com.google.gson.Gson().fromJson(fbChatMsg.getMessage(), ImageChatMessage.class);
                // This uses the same caption rule as in groups but with no sender prefix. When the
                // context is not ScrollStateAware the template is empty and the text starts with a
                // space.
                if (imageChatMessage == null || imageChatMessage.getCaption() == null) {
                    chatListData.setLastMessage(ResourceUtils.getString(R.string.camera_chat_image, context) + " " + ResourceUtils.getString(R.string.Photo, context));
                } else {
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        string4 = StringResolver.resolve(applicationContext, R.string.camera_chat_image, ((PayBoardIndicApplication) applicationContext).languageStrings);
                        if (string4 == null) {
                            string4 = context.getResources().getString(R.string.camera_chat_image);
                            Intrinsics.checkNotNullExpressionValue(string4, "context.resources.getString(resName)");
                        }
                    }
                    chatListData.setLastMessage(StringsKt.replace(string4, "\\n", "\n", false) + ' ' + imageChatMessage.getCaption());
                }
            } else if (Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.MEDIA_VIDEO.getMessageType())) {
                ChatVideoResponse chatVideoResponse = new com.google.gson.Gson().fromJson(fbChatMsg.getMessage(), ChatVideoResponse.class);
                if (chatVideoResponse == null || chatVideoResponse.getCaption() == null) {
                    chatListData.setLastMessage(ResourceUtils.getString(R.string.camera_chat_video, context) + " " + ResourceUtils.getString(R.string.Video, context));
                } else {
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        string4 = StringResolver.resolve(applicationContext, R.string.camera_chat_video, ((PayBoardIndicApplication) applicationContext).languageStrings);
                        if (string4 == null) {
                            string4 = context.getResources().getString(R.string.camera_chat_video);
                            Intrinsics.checkNotNullExpressionValue(string4, "context.resources.getString(resName)");
                        }
                    }
                    chatListData.setLastMessage(StringsKt.replace(string4, "\\n", "\n", false) + ' ' + chatVideoResponse.getCaption());
                }
            } else if (Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.MEDIA.getMessageType())) {
                ChatMedia chatMedia2 = new com.google.gson.Gson().fromJson(fbChatMsg.getMessage(), ChatMedia.class);
                // string4 also serves as the result. Without a parsed body or an audio part it
                // stays empty, and an empty preview is stored.
                if (chatMedia2 != null) {
                    ChatAudio chatAudio2 = chatMedia2.getChatAudio();
                    if (chatAudio2 != null) {
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            string4 = StringResolver.resolve(applicationContext, R.string.mic_emoji, ((PayBoardIndicApplication) applicationContext).languageStrings);
                            if (string4 == null) {
                                string4 = context.getResources().getString(R.string.mic_emoji);
                                Intrinsics.checkNotNullExpressionValue(string4, "context.resources.getString(resName)");
                            }
                        }
                        string4 = StringsKt.replace(string4, "\\n", "\n", false) + ' ' + AppActionUtils.formatDuration(chatAudio2.getTotalDuration());
                    }
                }
                chatListData.setLastMessage(string4);
            } else if (Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.TEXT.getMessageType())) {
                // Plain and common text both show the raw body with no prefix and no template
                // lookup.
                chatListData.setLastMessage(fbChatMsg.getMessage());
            } else if (Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.TEXT_COMMON.getMessageType())) {
                chatListData.setLastMessage(fbChatMsg.getMessage());
            } else if (Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.PAYMENT.getMessageType())) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    string4 = StringResolver.resolve(applicationContext, R.string.payment_msg, ((PayBoardIndicApplication) applicationContext).languageStrings);
                    if (string4 == null) {
                        string4 = context.getResources().getString(R.string.payment_msg);
                        Intrinsics.checkNotNullExpressionValue(string4, "context.resources.getString(resName)");
                    }
                }
                chatListData.setLastMessage(StringsKt.replace(string4, "\\n", "\n", false));
            } else if (Intrinsics.areEqual(fbChatMsg.getMessageType(), ChatMessageType.PAYMENT_REQUEST.getMessageType())) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    string4 = StringResolver.resolve(applicationContext, R.string.payment_msg, ((PayBoardIndicApplication) applicationContext).languageStrings);
                    if (string4 == null) {
                        string4 = context.getResources().getString(R.string.payment_msg);
                        Intrinsics.checkNotNullExpressionValue(string4, "context.resources.getString(resName)");
                    }
                }
                chatListData.setLastMessage(StringsKt.replace(string4, "\\n", "\n", false));
            } else if (StringsKt.contains(fbChatMsg.getMessageType(), "_LOCK", false)) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    string4 = StringResolver.resolve(applicationContext, R.string.locked_msg, ((PayBoardIndicApplication) applicationContext).languageStrings);
                    if (string4 == null) {
                        string4 = context.getResources().getString(R.string.locked_msg);
                        Intrinsics.checkNotNullExpressionValue(string4, "context.resources.getString(resName)");
                    }
                }
                chatListData.setLastMessage(StringsKt.replace(string4, "\\n", "\n", false));
            } else {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    string4 = StringResolver.resolve(applicationContext, R.string.message_not_support, ((PayBoardIndicApplication) applicationContext).languageStrings);
                    if (string4 == null) {
                        string4 = context.getResources().getString(R.string.message_not_support);
                        Intrinsics.checkNotNullExpressionValue(string4, "context.resources.getString(resName)");
                    }
                }
                chatListData.setLastMessage(StringsKt.replace(string4, "\\n", "\n", false));
            }
            // The message count is reset to 0 on every preview refresh of a connection.
            chatListData.setMessageCount(0);
            // A uid of 0 is filled from the stored connection found by XMPP user id, so the save
            // below carries that row's uid. If no row matches, uid stays 0.
            if (chatListData.getUid() == 0) {
                ConnectionData actualUserDetails = AppDB.getInstance(context).connectionsDataDao().getUsersByXmppId(chatListData.getXmppUserId());
                if (actualUserDetails != null) {
                    chatListData.setUid(actualUserDetails.getUid());
                }
            }
            // This deletion check must stay after the type-specific text because it overwrites
            // whatever preview was set above, for every type, including mini-app and payment
            // messages.
            if (fbChatMsg.getDeleted() || ((fbChatMsg.getDeleteForList() != null ? fbChatMsg.getDeleteForList().get(localAdx) : null) != null)) {
                if (Intrinsics.areEqual(fbChatMsg.getUserId(), localAdx)) {
                    chatListData.setLastMessage(ResourceUtils.getString(R.string.msg_deleted_circle, context) + " " + ResourceUtils.getString(R.string.msg_deleted_you, context));
                } else {
                    chatListData.setLastMessage(ResourceUtils.getString(R.string.msg_deleted_circle, context) + " " + ResourceUtils.getString(R.string.msg_deleted, context));
                }
            }
            // Persists the whole modified ConnectionData, including time, text, count and uid,
            // through the application's database instance rather than the passed context.
            AppDB.getInstance(PayBoardIndicApplication.getInstance()).connectionsDataDao().updateConnection(chatListData);
        }
    }

}
