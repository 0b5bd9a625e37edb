/*
 * Finishes an image message when its media upload returns. The message is sent only if an upload
 * with the same time is still in UploadQueue.pendingMessages and the upload gave a response. In
 * that case the response is stored on the image message, which is then sent as JSON of type
 * MEDIA_IMAGE to the channel through ChatUtilSend. Either way, the upload is then taken off the
 * pending list and the queue's upload state is posted as false. The constructor only stores what
 * the send needs.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import com.google.firebase.database.DatabaseReference;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.elrevik.common.models.chat.model.ChatMessageType;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.FBUploadChatMessage;
import com.elrevik.common.models.chat.model.ImageChatMessage;
import com.elrevik.common.models.winners.MediaResponse;

import java.util.ArrayList;
import java.util.Collection;

import org.jalnefen.inputmethod.payboard.listeners.MediaUploadListener;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment;

public final class MediaUploadCallback implements MediaUploadListener {
    public final ImageChatMessage chatMessage;
    public final String channelName;
    public final DatabaseReference callback;
    public final ChatFragment.ChatType chatType;
    public final ConnectionData connectionData;
    public final long sentTime;
    public final FBChatMessage replyMessage;
    public final String replyId;
    public final FBUploadChatMessage uploadMessage;
    public final String time;

    public MediaUploadCallback(ImageChatMessage chatMes, String channelName, DatabaseReference callback, ChatFragment.ChatType chatType, ConnectionData connectionData, long sentTime, FBChatMessage replyMessage, String replyId, FBUploadChatMessage uploadMessage, String time) {
        this.chatMessage = chatMes;
        this.channelName = channelName;
        this.callback = callback;
        this.chatType = chatType;
        this.connectionData = connectionData;
        this.sentTime = sentTime;
        this.replyMessage = replyMessage;
        this.replyId = replyId;
        this.uploadMessage = uploadMessage;
        this.time = time;
    }

    @Override
    public final void onMediaUploaded(MediaResponse _mes) {
        DatabaseReference callback = this.callback;

        ConnectionData connectionData = this.connectionData;

        long sentTime = this.sentTime;

        FBChatMessage replyMessage = this.replyMessage;

        String replyId = this.replyId;

        ImageChatMessage chatMes = this.chatMessage;

        // These checks throw at once if the image message, channel, chat type, upload entry or
        // time was stored as null.
        Intrinsics.checkNotNullParameter(chatMes, "$chatMes");

        String channelName = this.channelName;

        Intrinsics.checkNotNullParameter(channelName, "$channelName");

        ChatFragment.ChatType chatType = this.chatType;

        Intrinsics.checkNotNullParameter(chatType, "$chatType");

        FBUploadChatMessage fucm = this.uploadMessage;

        Intrinsics.checkNotNullParameter(fucm, "$fucm");

        String time = this.time;

        Intrinsics.checkNotNullParameter(time, "$time");

        ArrayList pendingMessages = UploadQueue.pendingMessages;

        Collection destinationCollection = new ArrayList();

        // Entries are matched on getCurrentTime equal to time, not on identity. Each entry must be
        // an FBUploadChatMessage, or the cast throws.
        for (Object message : pendingMessages) {
            if (Intrinsics.areEqual(((FBUploadChatMessage) message).getCurrentTime(), time)) {
                destinationCollection.add(message);
            }
        }

        // With no matching entry nothing is sent, even when _mes is non-null.
        if (!destinationCollection.isEmpty()) {
            // A null response also sends nothing.
            if (_mes != null) {
                chatMes.setMediaResponse(_mes);
                PayBoardIndicApplication application = PayBoardIndicApplication.getInstance();
                Intrinsics.checkNotNullExpressionValue(application, "getInstance()");

                // The message body is the whole ImageChatMessage, media response included,
                // serialised as JSON.
                String jsonString = (new Gson()).toJson(chatMes);
                Intrinsics.checkNotNullExpressionValue(jsonString, "Gson().toJson(chatMes)");

                ChatUtilSend.sendMessageWithDefaults(application, jsonString, ChatMessageType.MEDIA_IMAGE.getMessageType(), channelName, callback, chatType, connectionData, sentTime, replyMessage, replyId, 512);
            }
        }

        // Runs whether or not anything was sent. Removal uses the stored entry (List.remove by
        // equals), while the match above used the time.
        UploadQueue.pendingMessages.remove(fucm);
        // postValue may be called from any thread, and observers receive false on the main thread.
        UploadQueue.uploadState.postValue(false);
    }
}
