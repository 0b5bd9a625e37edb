/*
 * Sends one chat message by writing it as a map to a new child of a Firebase Realtime Database
 * channel, then asking the backend to notify recipients. The stored copy keeps the caller's text,
 * and its type gains a _LOCK suffix when a charge applies. The notification instead swaps locked,
 * payment and payment-request text for localized strings sent as plain TEXT. Contact chats notify
 * one user by id and private group chats notify a group by id; both requests are serialized with
 * Gson, AES-encrypted with keys from UserPrefs and sent asynchronously through Retrofit, while
 * other chat types only get the database write.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import com.google.firebase.database.ServerValue;

import com.google.firebase.database.DatabaseReference;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.EncModel;
import com.elrevik.common.models.chat.model.ChatMessageType;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.NotifyGroupMembersChatRequestDTO;
import com.elrevik.common.models.chat.model.SendChatNotificationRequest;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.RequestCodes;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.background.StringResolver;
import app.bridge.MultiCallbackAdapter;
import app.checks.AesDecryptor;
import network.RetrofitProvider;

import retrofit2.Call;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment;
import org.jalnefen.inputmethod.payboard.fcm.MyFirebaseMessagingService;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public abstract class ChatUtilSend{
    /**
     * A non-null chatCharge marks a paid message. channel may be null, in which case nothing is
     * written but notifications still go out. A groupId of 0 turns off the group notification, and
     * messageType must be non-null because it is compared with equals throughout.
     */
    public static void sendMessage(ContextWrapper context, String message,
                               String messageType,
                               String channelName,
                               DatabaseReference channel,
                               ChatFragment.ChatType chatType,
                               ConnectionData connectionData,
                               long groupId,
                               FBChatMessage replyMsg,
                               boolean forward,
                               String chatCharge) {

        // sentType is the type that gets stored, starting as the caller's type. A TEXT message
        // with chatCharge set is stored as the TEXT type string plus _LOCK, while a PAYMENT
        // message with a charge keeps its type, because only text and media types are locked.
        String sentType = messageType;
        if(chatCharge!=null&&(messageType.equals(ChatMessageType.TEXT.getMessageType())||
                messageType.equals(ChatMessageType.MEDIA_IMAGE.getMessageType())||
                messageType.equals(ChatMessageType.MEDIA_VIDEO.getMessageType())||
                messageType.equals(ChatMessageType.MEDIA.getMessageType()))){
            // changing message type to add charges
            sentType+="_LOCK";
        }

        UserPrefs prefs= UserPrefs.getInstance();
        // The sender's id and phone number come from saved preferences and are written into every
        // message.
        String userId = prefs.getXmppId(context);
        String mobileNumber = prefs.getMobileNumber(context);
        String senderName = AppUtils.getUserDisplayName();
        // A linked map keeps the insertion order of the fields. timeInMillis holds
        // ServerValue.TIMESTAMP rather than a local clock value.
        Map<String, Object> messageMap = MapsKt.linkedMapOf(new Pair<>("channelName", channelName),
                new Pair<>("oppunentId", ""),
                new Pair<>("userId", userId),
                new Pair<>("timeInMillis", ServerValue.TIMESTAMP),
                new Pair<>("message", message), new Pair<>("messageType", sentType),
                new Pair<>("mediaUrl", ""), new Pair<>("userPhoneNumber", mobileNumber),
                new Pair<>("senderName", senderName));
        // The replied-to message is stored as a JSON string, not as a nested object.
        if (replyMsg != null) {
            String replyMsgJson = new Gson().toJson(replyMsg);
            messageMap.put("replyMsg", replyMsgJson);
        }

        // lockCharges is added for any message type when a charge is present, even though the type
        // suffix above applies only to text and media types.
        if (chatCharge != null) {
            messageMap.put("lockCharges", chatCharge);

            PayBoardIndicApplication.logFirebaseEvent("SEND_LOCK_MSG");
        }

        if (forward)
            messageMap.put("forwarded", true);


        // push() creates a new unique child key for the message. The write is asynchronous and
        // nothing here waits for its listeners, so the notification below is sent even if the
        // write later fails.
        if (channel != null) {
            Task res=channel.push().setValue(messageMap);
            if(res!=null){
                Task withSuccess = res.addOnSuccessListener(
                        new androidx.compose.ui.graphics.colorspace.b_2(written -> kotlin.Unit.INSTANCE, 14));
                if (withSuccess != null) {
                    withSuccess.addOnFailureListener(new MultiCallbackAdapter(18));
                }
            }
        }

        // Logged once per call, whether or not a channel was given.
        PayBoardIndicApplication.logFirebaseEvent("CHAT_MESSAGE_SENT");

        // From here message and sentType describe only the notification, since the database write
        // already used the original values. A locked text or media message is announced with the
        // localized locked_msg text as TEXT, so its content does not appear in the notification.
        if(chatCharge!=null&&(messageType.equals(ChatMessageType.TEXT.getMessageType())||
                messageType.equals(ChatMessageType.MEDIA_IMAGE.getMessageType())||
                messageType.equals(ChatMessageType.MEDIA_VIDEO.getMessageType())||
                messageType.equals(ChatMessageType.MEDIA.getMessageType()))){

            sentType=ChatMessageType.TEXT.getMessageType();
            message = getStringResource(context, R.string.locked_msg);
            message = message.replace("\\n", "\n");
        }

        // Payment and payment-request messages are likewise announced with fixed localized text
        // typed as TEXT.
        if(messageType.equals(ChatMessageType.PAYMENT.getMessageType())){
            sentType=ChatMessageType.TEXT.getMessageType();
            message = getStringResource(context, R.string.payment_msg);
            message = message.replace("\\n", "\n");
        }

        if(messageType.equals(ChatMessageType.PAYMENT_REQUEST.getMessageType())){
            sentType=ChatMessageType.TEXT.getMessageType();
            message = getStringResource(context, R.string.payment_request_msg);
            message = message.replace("\\n", "\n");
        }

        if(chatType== ChatFragment.ChatType.CONTACT_CHAT){

            // The type test uses the caller's original messageType, so a locked TEXT still
            // qualifies; a contact chat with null connectionData sends no notification.
            if((messageType.equals(ChatMessageType.TEXT.getMessageType())||
                    messageType.equals(ChatMessageType.MEDIA_IMAGE.getMessageType())||
                    messageType.equals(ChatMessageType.MEDIA_VIDEO.getMessageType()) ||
                    messageType.equals(ChatMessageType.TEXT_COMMON.getMessageType()) ||
                    messageType.equals(ChatMessageType.MEDIA.getMessageType()) ||
                    messageType.equals(ChatMessageType.PAYMENT.getMessageType()) ||
                    messageType.equals(ChatMessageType.PAYMENT_REQUEST.getMessageType())
            ) && connectionData != null){

                // The payload is a chat message addressed to the other user, with time 0 instead
                // of the server timestamp.
                FBChatMessage fbChatMessage = new FBChatMessage(
                        channelName,
                        connectionData.getXmppUserId(),
                        userId,
                        0L,
                        message,
                        sentType,
                        "");

                String fbChatMessageString = new Gson().toJson(fbChatMessage);

                String xmppId=connectionData.getXmppUserId();

                // One recipient: sendToAll is false and the id list holds only the other user's
                // id.
                SendChatNotificationRequest sendChatNotificationRequest = new SendChatNotificationRequest();
                sendChatNotificationRequest.setApplicationId((int) RequestCodes.requestCodeFirst.longValue());
                sendChatNotificationRequest.setSendToAll(false);
                ArrayList<String> xAuthIds =new ArrayList<String >(1);
                xAuthIds.add(xmppId);
                sendChatNotificationRequest.setxAuthIds(xAuthIds);
                sendChatNotificationRequest.setDataMap(sendChatNotificationRequest.new DataMap());

                sendChatNotificationRequest.getDataMap().setMessage(fbChatMessageString);
                sendChatNotificationRequest.getDataMap().setSubject(MyFirebaseMessagingService.NOTIF_TYPE.getNotificationValue(MyFirebaseMessagingService.NOTIF_TYPE.FB_CHAT));

                String strReqData = new Gson().toJson(sendChatNotificationRequest, SendChatNotificationRequest.class);

                // The JSON request is encrypted with the key, IV and cipher settings saved in
                // UserPrefs; if encrypt returns null, requireNonNull throws NullPointerException
                // and no request is sent.
                AesKeysModel aesKeysModel = UserPrefs.getInstance().getAesKeysModel(PayBoardIndicApplication.getInstance());
                String strEncData = AesDecryptor.encrypt(aesKeysModel.getAES_KEY(), aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(), strReqData);
                Objects.requireNonNull(strEncData);
                EncModel encModel = new EncModel(strEncData);

                // enqueue returns at once, and the response is delivered to the callback passed
                // here.
                Call apiCall = RetrofitProvider.getRetrofit(context).create(PayBoardApi.class).sendLocalizedNotification(encModel);
                apiCall.enqueue(new io.sentry.hints.h_2(2));
            }
        }else if(chatType== ChatFragment.ChatType.PRIVATE_GROUP_CHAT){
            long groupChatId = groupId;
            // A groupId of 0 skips the notification, as does any type outside the listed text,
            // media and payment types.
            if((groupChatId!=0) && (messageType.equals(ChatMessageType.TEXT.getMessageType())||
                    messageType.equals(ChatMessageType.MEDIA_IMAGE.getMessageType())||
                    messageType.equals(ChatMessageType.MEDIA_VIDEO.getMessageType()) ||
                    messageType.equals(ChatMessageType.TEXT_COMMON.getMessageType()) ||
                    messageType.equals(ChatMessageType.MEDIA.getMessageType()) ||
                    messageType.equals(ChatMessageType.PAYMENT.getMessageType()) ||
                    messageType.equals(ChatMessageType.PAYMENT_REQUEST.getMessageType())
            )){
                MyFirebaseMessagingService.NOTIF_TYPE.FB_GROUP_CHAT.name();

                NotifyGroupMembersChatRequestDTO req = new NotifyGroupMembersChatRequestDTO();
                req.setGroupId(groupChatId);
                // The group request carries the possibly replaced text and type directly, not a
                // serialized chat message, with a fixed subject string.
                req.setMessage(message);
                req.setMessageType(sentType);
                req.setSubject("firebase_group_chat");


                String str=new Gson().toJson(req,NotifyGroupMembersChatRequestDTO.class);



                AesKeysModel mo=UserPrefs.getInstance().getAesKeysModel(PayBoardIndicApplication.getInstance());
                String encData= AesDecryptor.encrypt(mo.getAES_KEY(), mo.getINIT_VECTOR(), mo.getCIPHER(), str);
                Objects.requireNonNull(encData);
                EncModel model=new EncModel(encData);

                Call groupCall=RetrofitProvider.getRetrofit(context).create(PayBoardApi.class).notifyGroupChat(model);
                groupCall.enqueue(new io.sentry.hints.h_2(1));

            }

        }
    }

    /**
     * Calls sendMessage with forward always false; bit 0x100 of defaults drops replyMsg and bit
     * 0x400 drops chatCharge. For example, defaults 0x500 sends with neither a reply nor a charge,
     * and 0x100 alone keeps the charge.
     */
    public static void sendMessageWithDefaults(ContextWrapper context, String message,
                                               String messageType,
                                               String channelName,
                                               DatabaseReference channel,
                                               ChatFragment.ChatType chatType,
                                               ConnectionData connectionData,
                                               long groupId,
                                               FBChatMessage replyMsg,
                                               String chatCharge,int defaults) {
        ChatUtilSend.sendMessage(context, message, messageType, channelName,
                channel, chatType, connectionData, groupId, (defaults & 0x100) != 0 ? null : replyMsg, false, (defaults & 0x400) != 0 ? null : chatCharge);
    }

    // Localized string from the application's language data, falling back to the app resources
    private static String getStringResource(ContextWrapper context, int resId) {
        // When the application context is not ScrollStateAware, the initial empty string is
        // returned; a null from StringResolver falls back to the app resource.
        String text = "";
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof ScrollStateAware) {
            text = StringResolver.resolve(applicationContext, resId,
                    ((PayBoardIndicApplication) applicationContext).languageStrings);
            if (text == null) {
                text = context.getResources().getString(resId);
            }
        }
        return text;
    }
}
