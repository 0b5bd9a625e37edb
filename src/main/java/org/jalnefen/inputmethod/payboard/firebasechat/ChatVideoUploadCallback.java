/*
 * Finishes a queued chat video upload. Both outcomes remove this upload's entry from
 * UploadQueue.pendingMessages and post false to UploadQueue.uploadState. On success, the result is
 * a ChatVideoResponse. It gets the typed caption when there is one, is serialized to JSON with
 * Gson, and is sent as a MEDIA_VIDEO chat message through ChatUtilSend, using the receiver,
 * repository, chat type, connection, timestamp, message and group stored here.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import com.google.firebase.database.DatabaseReference;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.elrevik.common.models.chat.model.ChatMessageType;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.FBUploadChatMessage;
import com.elrevik.common.models.winners.ChatVideoResponse;

import java.util.ArrayList;

import callbacks.ResultCallback;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment;

public final class ChatVideoUploadCallback implements ResultCallback {
    public final FBUploadChatMessage uploadMessage;
    public final String caption;
    public final String receiverHashId;
    public final DatabaseReference repository;
    public final ChatFragment.ChatType chatType;
    public final ConnectionData connection;
    public final long timestamp;
    public final FBChatMessage chatMessage;
    public final String groupId;
    /**
     * Ties this callback to its queue entry: onSuccess looks for pending messages whose
     * getCurrentTime equals this value.
     */
    public final String currentTime;

    public ChatVideoUploadCallback(FBUploadChatMessage uploadMessage, String caption,
                                   String receiverHashId,
                                   DatabaseReference repository, ChatFragment.ChatType chatType,
                                   ConnectionData connection, long timestamp,
                                   FBChatMessage chatMessage, String groupId, String currentTime) {
        this.uploadMessage = uploadMessage;
        this.caption = caption;
        this.receiverHashId = receiverHashId;
        this.repository = repository;
        this.chatType = chatType;
        this.connection = connection;
        this.timestamp = timestamp;
        this.chatMessage = chatMessage;
        this.groupId = groupId;
        this.currentTime = currentTime;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Matches are collected before the removal below, so an entry still queued at success time
        // counts even though it is removed next. If no queued entry carries this currentTime,
        // matches stays empty.
        ArrayList arrayList = UploadQueue.pendingMessages;
        ArrayList matches = new ArrayList();
        for (Object message : arrayList) {
            if (Intrinsics.areEqual(((FBUploadChatMessage) message).getCurrentTime(), this.currentTime)) {
                matches.add(message);
            }
        }
        UploadQueue.pendingMessages.remove(this.uploadMessage);
        // False is posted before any send, so the upload state ends whether or not a message
        // follows.
        UploadQueue.uploadState.postValue(Boolean.FALSE);
        // send only if this upload was still queued
        if (matches.isEmpty() || obj == null) {
            return;
        }
        // The cast assumes the upload result is a ChatVideoResponse; any other non-null type
        // throws here.
        ChatVideoResponse chatVideoResponse = (ChatVideoResponse) obj;
        String str = this.caption;
        // A zero-length caption leaves the response's own caption as it is. A caption such as "hi"
        // overwrites it.
        if (str.length() > 0) {
            chatVideoResponse.setCaption(str);
        }
        PayBoardIndicApplication appInstance = PayBoardIndicApplication.getInstance();
        Intrinsics.checkNotNullExpressionValue(appInstance, "getInstance()");
        String strG = new Gson().toJson(chatVideoResponse);
        Intrinsics.checkNotNullExpressionValue(strG, "Gson().toJson(chatVideo)");
        ChatUtilSend.sendMessageWithDefaults(appInstance, strG, ChatMessageType.MEDIA_VIDEO.getMessageType(), this.receiverHashId, this.repository, this.chatType, this.connection, this.timestamp, this.chatMessage, this.groupId, 512);
    }

    @Override
    public final void onFailure() {
        // A failed upload sends nothing. It only drops the queue entry and clears the upload
        // state.
        UploadQueue.pendingMessages.remove(this.uploadMessage);
        UploadQueue.uploadState.postValue(Boolean.FALSE);
    }
}
