/*
 * Handles an incoming chat broadcast. It rebuilds a ChatMessage from the "chat_message" extra with
 * Gson and closes the chat client if no auth token is stored. Otherwise it saves the message,
 * shows a local notification and copies the newest stored message onto the sender's connection
 * row. Messages with no text, or from senders missing from the connections table, are dropped.
 */
package org.jalnefen.inputmethod.payboard.chat.broadcastreceiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvovex.database.AppDatabase;
import com.velvovex.entity.ChatMessage;
import com.velvovex.entity.ConnectionData;
import com.velvovex.xmpp.chat.ChatClientManager;
import com.google.gson.Gson;

import java.io.Serializable;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;
import org.jalnefen.inputmethod.payboard.utils.UtilityMethods;

public class ChatSdkMessageNotifyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {

            Serializable serializable =  intent.getExtras().getSerializable("chat_message");
            // The extra's toString() is parsed as JSON, so the sender must store a JSON string, or
            // an object whose toString yields JSON, under this key.
            ChatMessage chatMessage = new Gson().fromJson(serializable.toString(), ChatMessage.class);

            // With no stored auth token, the chat connection is closed and the message is
            // discarded before any database write or notification.
            if(LocalDB.getInstance().getAuthToken(context)==null){
                ChatClientManager.disconnect();
                return;
            }

            if(chatMessage instanceof ChatMessage) {
                NotificationManager mNotifyManager =
                        (NotificationManager) context.getSystemService(
                                Context.NOTIFICATION_SERVICE);

                String message = chatMessage.getMessage();
                String xAuthId = chatMessage.getFromId();


                // A message with no text ends here and produces neither a row nor a notification.
                if(message==null) return;

                // Looks up the sender by XMPP id, and data from this row is used for the
                // notification and the summary update.
                ConnectionData data = AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).connectionsDataDao().getUsersByXmppId(chatMessage.getFromId());

                if(data == null) return;

                // The channel id is the own XMPP auth id, an underscore, then the sender id: own
                // id "a1" and sender "b2" give "a1_b2".
                chatMessage.setChannelId(LocalDB.getInstance().getXmppAuthId(PayBoardIndicApplication.getInstance())+"_"+chatMessage.getFromId());

                try{
                    AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).chatMessageDao().saveChatMessage(chatMessage);
                }
                catch (Exception e){

                }

                UtilityMethods.showLocalNotificationsForChatMesage(context, chatMessage.getMessage(), data);

                // This query runs after the save, so it can return the message just stored.
                ChatMessage _chatMessage = AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).chatMessageDao().getUserLatestChatMessages(data.getChannelId());

                if(_chatMessage!=null){
                    data.setLastmessageTime(_chatMessage.getTimeInMillis());
                    data.setLastMessage(_chatMessage.getMessage());
                    AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).connectionsDataDao().updateConnection(data);
                }
            }
        }

    }

}
