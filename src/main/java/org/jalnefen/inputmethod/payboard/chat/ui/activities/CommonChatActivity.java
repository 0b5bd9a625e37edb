/*
 * Shows one paired chat conversation. Messages for the connection's channel are loaded from the
 * app database into a list that the adapter renders. Sent and received messages are saved to that
 * database, appended to the same list, and the adapter is then refreshed on the main thread.
 * onStart registers this activity as the chat SDK listener under its class name, records the
 * paired user as the open chat and registers a broadcast receiver; onStop undoes these and writes
 * the newest message back into the connection record. Typing and presence states are sent through
 * the chat client, and incoming ones update the status line. The menu's breakup action calls a
 * REST endpoint and, on success, deletes the pairing and its messages before closing.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvovex.database.AppDatabase;
import com.velvovex.entity.ChatMessage;
import com.velvovex.entity.ConnectionData;
import com.velvovex.listeners.VeeChatSDKListener;
import com.velvovex.listeners.VeeChatSDKListenersManager;
import com.velvovex.models.MessageStatus;
import com.velvovex.xmpp.chat.ChatClientManager;
import com.velvovex.xmpp.chat.ChatUtils;
import com.google.gson.Gson;
import com.money91.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ChatSocketManager;
import org.jalnefen.inputmethod.payboard.chat.adapter.ChatAdapter;
import org.jalnefen.inputmethod.payboard.chat.model.ChatConnectionRequest;
import org.jalnefen.inputmethod.payboard.chat.model.RequestActionResponse;
import com.elrevik.common.models.chat.model.RequestStatus;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.utils.AppDialogs;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;
import org.jalnefen.inputmethod.payboard.utils.UtilityMethods;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Chat screen with a single paired connection
 */
public class CommonChatActivity extends BaseActivity implements VeeChatSDKListener {
    private static final String TAG = "org.jalnefen.inputmethod.payboard.chat.ui.activities.CommonChatActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView titleTv;

    @BindView(R.id.iv_profile_pic)
    CircleImageView pairProfilePic;

    @BindView(R.id.user_chat_list)
    RecyclerView chatListView;
    @BindView(R.id.edt_chatscreen_typeyourmessage)
    EditText typeMessageEt;
    @BindView(R.id.status)
    TextView statusTv;
    /**
     * Holds the same list instance as chatMessages, so every append to that list must be followed
     * by notifyDataSetChanged on the main thread.
     */
    ChatAdapter chatAdapter;

    /**
     * Read from the "chatPairData" intent extra in onCreate. Nearly every method dereferences it,
     * so the activity cannot run without that extra.
     */
    ConnectionData connectionData;
    List<ChatMessage> chatMessages;
    private ChatBreakupNotifyReceiver receiver;

   /**
    * Created while the activity is being built, so it is bound to the main looper. It is handed to
    * the breakup receiver so that the receiver's database and dialog work runs on the main thread.
    */
   Handler handler = new Handler();

    @OnClick(R.id.btn_chatscreen_send)
    public void sendChatMessage(View view) {

        // Empty text is rejected with a toast, but whitespace-only text is not empty and is sent
        // as typed.
        String messageText;
        messageText = typeMessageEt.getText().toString();
        if (messageText.isEmpty()) {
            Toast.makeText(this, "Cannot send Empty message", Toast.LENGTH_LONG).show();
            return;
        }
        // Sends only while the chat client reports a connection. Otherwise a ChatSocketManager is
        // constructed to reconnect, and the typed text stays in the field so it can be sent again.
        if (ChatClientManager.isConnected()) {
            String messageId = ChatUtils.getUniqueId(LocalDB.getInstance().getUserId(this), connectionData.getXmppUserId());
            ChatMessage chatMessageEntity = new ChatMessage();
            chatMessageEntity.setMessageId(messageId);
            chatMessageEntity.setChannelId(connectionData.getChannelId());
            chatMessageEntity.setMessage(messageText);
            chatMessageEntity.setToId(connectionData.getXmppUserId());
            chatMessageEntity.setFromId(LocalDB.getInstance().getXmppAuthId(this));
            chatMessageEntity.setTimeInMillis(System.currentTimeMillis());
            //Saving in local DB
            AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).chatMessageDao().saveChatMessage(chatMessageEntity);
            chatMessages.add(chatMessageEntity);
            Gson gson = new Gson();
            //sending to server
            ChatClientManager.sendChatMessage(chatMessageEntity.getToId() + "@services.velvovex.com", chatMessageEntity.getMessageId(), gson.toJson(chatMessageEntity));
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    chatAdapter.notifyDataSetChanged();
                    scrollChatList();
                }
            });
            // Clearing the field fires afterTextChanged with length 0, which resets isTyping and
            // sends "active" to the paired user.
            typeMessageEt.setText("");
        } else {
            try {
                new ChatSocketManager(getApplicationContext());
            } catch (Exception e){

            }
            Toast.makeText(this, "Connecting to chat server", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Waits 300 ms before scrolling so the adapter has time to lay out the new rows. It also sends
     * an "active" state addressed to the local user's own XMPP id. The index is clamped: an empty
     * list gives -1, which becomes 0, while 5 messages scroll to position 4.
     */
    final void scrollChatList() {
        // new Handler() binds to the calling thread's looper. Every caller is onCreate or a
        // runnable posted to the main looper, so the scroll runs on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ChatClientManager.sendState(LocalDB.getInstance().getXmppAuthId(CommonChatActivity.this) + "@services.velvovex.com", "active");

                int lastItem = chatMessages.size() - 1;
                if (lastItem <= 0) {
                    lastItem = 0;
                }
                chatListView.smoothScrollToPosition(lastItem);
            }
        }, 300);

    }

    /**
     * Makes sure "composing" is sent only once per typing burst; it is reset when the field
     * becomes empty.
     */
    boolean isTyping = false;

    final void sendUserStatus(String status) {
        ChatClientManager.sendState(connectionData.getXmppUserId() + "@services.velvovex.com", status);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_list);
        PayBoardIndicApplication.logEvents("chat_screen");
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // Without the "chatPairData" extra, connectionData stays null and the database load below
        // throws.
        if (extras != null) {
            if (extras.containsKey("chatPairData")) {
                connectionData = (ConnectionData) extras.get("chatPairData");
                //Cancelling Notification
                UtilityMethods.cancelNotification(this, connectionData.getUid());
            }
        }
        //Loading chat messages of user from localDb
        chatMessages = AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).chatMessageDao().getUserChatMessages(connectionData.getChannelId());
        chatAdapter = new ChatAdapter(this, chatMessages, connectionData);
        chatListView.setAdapter(chatAdapter);
        chatListView.setLayoutManager(new LinearLayoutManager(this));
        scrollChatList();
        //Initializing toolBar
        toolbar.setBackground(getResources().getDrawable(R.drawable.login_gradient_bg));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        titleTv.setText(connectionData.getName());
        Glide.with(this)
                .load(connectionData.getImage())
                .apply(RequestOptions.circleCropTransform())
                .into(pairProfilePic);
        typeMessageEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "hi" works like this: 'h' sets isTyping and sends "composing", 'i' sends
                // nothing, and deleting both characters sends "active".
                if (s.length() == 0) {
                    isTyping = false;
                    sendUserStatus("active");
                } else {
                    if (s.length() > 0) {
                        if (!isTyping) {
                            isTyping = true;
                            ChatClientManager.sendState(connectionData.getXmppUserId() + "@services.velvovex.com", "composing");
                        }
                    }
                }
            }

        });
        UtilityMethods.cancelNotification(this, connectionData.getUid());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the paired id means the breakup receiver's comparison can no longer match this
        // chat once it is hidden.
        ChatClientManager.setPairedUserChatMongoId("");
        // Copies the newest stored message and its time into the connection record so the
        // connection data reflects the conversation as it was left.
        ChatMessage chatMessageEntity = AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).chatMessageDao().getUserLatestChatMessages(connectionData.getChannelId());
        if (chatMessageEntity != null) {
            connectionData.setLastmessageTime(chatMessageEntity.getTimeInMillis());
            connectionData.setLastMessage(chatMessageEntity.getMessage());
            AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).connectionsDataDao().updateConnection(connectionData);
        }
        // Tells the paired user this side has left the chat before the listeners are removed.
        sendUserStatus("gone");
        unregisterListners();
        ChatClientManager.setPairedUserChatMongoId("");
        // unregisterReceiver throws if the receiver was never registered; that exception is
        // ignored.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            //If receiver is not bound
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Must be set before the receiver is registered, because the receiver only acts when a
        // broadcast's XMPP id matches this value.
        ChatClientManager.setPairedUserChatMongoId(connectionData.getXmppUserId());
        registerChatMessageListeners();
        sendUserStatus("active");
        // A fresh receiver is created on each start. RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts sent from within the app.
        receiver = new ChatBreakupNotifyReceiver(this, handler);
        registerReceiver(receiver, new IntentFilter("payboard.chat.breakupnotify"), Context.RECEIVER_NOT_EXPORTED);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTextMessage(String s) {

    }

    /**
     * Converges both incoming paths, the SDK object callback and the JSON-string callback, onto
     * one save-and-display routine.
     */
    public void onChatMessageRecieved(ChatMessage chatMessageEntity) {
        Log.d("!!! Chat", chatMessageEntity.getMessage().toString());
        saveRecievedChatMessage(chatMessageEntity);
    }

    /**
     * A failed database save is swallowed, but the message is still appended and shown for this
     * session.
     */
    private void saveRecievedChatMessage(ChatMessage chatMessageEntity) {
        try {
            AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).chatMessageDao().saveChatMessage(chatMessageEntity);
        } catch (Exception e) {

        }
        chatMessages.add(chatMessageEntity);
        new Handler(getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                chatAdapter.notifyDataSetChanged();
                scrollChatList();
            }
        });

    }

    @Override
    public void onChatMessageDeliveryStatus(String s, MessageStatus messageStatus) {

    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisConnected() {

    }

    @Override
    public void onFailedToConnected() {

    }

    @Override
    public void onConnectionFailed() {

    }

    @Override
    public void onClose(int i, String s) {

    }

    private void registerChatMessageListeners() {
        // Both registrations use the class name as the key, so a later instance replaces an
        // earlier one, and unregisterListners removes them by the same key.
        VeeChatSDKListenersManager.getInstance().registerChatSDKListener(CommonChatActivity.class.getName().toString(), this);
        VeeChatSDKListenersManager.getInstance().registerListener(CommonChatActivity.class.getName().toString(), this);
    }

    @Override
    public void onChatMessageRecieved(String s) {
        // Every incoming message is stamped with this chat's channel id, so anything delivered
        // while the screen is open is stored under this conversation.
        Gson gson = new Gson();
        ChatMessage chatMessage = gson.fromJson(s, ChatMessage.class);
        chatMessage.setChannelId(connectionData.getChannelId());
        onChatMessageRecieved(chatMessage);
    }

    @Override
    public void onUserTyping(Map<String, String> result) {
        // The map is not inspected, and the text stays "typing.." until a presence update replaces
        // it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                statusTv.setText("typing..");
            }
        });

    }

    @Override
    public void userPresenceStateUpdates(Map<String, String> result) {
        Map<String, String> mapMessage = new HashMap<>();
        // Each key is an XMPP address, and the part before '@' is compared case-insensitively with
        // the paired id. For example, "abc@host" yields "abc". "gone" shows "away", "active" shows
        // "online", and any other value leaves the status unchanged.
        for (final Map.Entry<String, String> entry : result.entrySet()) {

            new Handler(this.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (entry.getKey().split("\\@")[0].equalsIgnoreCase("" + connectionData.getXmppUserId())) {
                        if (entry.getValue().equalsIgnoreCase("gone")) {
                            statusTv.setText("away");
                        } else if (entry.getValue().equalsIgnoreCase("active")) {
                            statusTv.setText("online");
                        }
                    }
                }
            });

        }
    }

    //Unregistering ChatMessageListeners
    private void unregisterListners() {
        try {
            // Exceptions from unregistering are ignored, so calling this when nothing is
            // registered is harmless.
            VeeChatSDKListenersManager.getInstance().unRegisterChatSDKListener(CommonChatActivity.class.getName().toString());
            VeeChatSDKListenersManager.getInstance().unRegisterListener(CommonChatActivity.class.getName().toString());
        } catch (Exception e) {

        }
    }

    /////ToolBar Menu
    public void backAction(View view) {
        onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.breakup) {
            // When there is no network, the breakup item does nothing. The method always falls
            // through to the superclass.
            if (AppUtils.isNetworkAvailable(this)) {
                String message = "Do You want to breakup connection with " + connectionData.getName();
                AppDialogs.getInstance().displayAlertDialog(this, getResources().getString(R.string.confirm_with_exclamation), message, getResources().getString(R.string.yes), getResources().getString(R.string.no), new AppDialogs.AlertDialogClickListener() {
                            @Override
                            public void onPositiveBtnClick() {
                                apiBreakUpConnection();

                            }

                            @Override
                            public void onNegativeBtnClick() {

                            }

                        }
                        , true);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chat_screen, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Sends the paired XMPP id to the breakup endpoint. Local records are deleted and the screen
     * is closed only when both the HTTP status field in the body is 200 and the request status is
     * SUCCESS. Otherwise the response is just logged, and a network failure does nothing.
     */
    final void apiBreakUpConnection() {
        ApiService apiService = ApiClient.getClientForChat(this).create(ApiService.class);
        ChatConnectionRequest chatConnectionRequest = new ChatConnectionRequest();
        chatConnectionRequest.setConnectionXAuthId(connectionData.getXmppUserId());
        apiService.breakUp(chatConnectionRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null && response.body() != null) {
                    try {
                        // A ResponseBody can be read only once, so the string is parsed straight
                        // away; the IOException from reading it is caught below.
                        RequestActionResponse requestActionResponse = new Gson().fromJson(response.body().string(), RequestActionResponse.class);
                        if (requestActionResponse.getHttpStatus() == 200 && requestActionResponse.getData().getRequestStatus() == RequestStatus.SUCCESS) {
                            //   Removing details of paired user from localdb
                            AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).connectedUsersXmppIdsDao().deleteUsersXmppId(connectionData.getXmppUserId());
                            AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).connectionsDataDao().deleteUsersByXmppId(connectionData.getXmppUserId());
                            //Removing previously stored chat messages
                            AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).chatMessageDao().deleteChatMessages(connectionData.getChannelId());
                            finish();
                        }
                        Log.d("response :", requestActionResponse.toString());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    response.errorBody();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    //BroadCast ReceiverS
    public static class ChatBreakupNotifyReceiver extends BroadcastReceiver {

        /**
         * Gives access to the host activity's connection data, resources and finish(), which the
         * posted work uses.
         */
        final CommonChatActivity hostActivity;
        private final Handler handler;

        public ChatBreakupNotifyReceiver(CommonChatActivity hostActivity, Handler handler) {

            this.hostActivity = hostActivity;
            this.handler = handler;
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent != null) {
                // The work is posted to the handler passed in, so the database deletes and the
                // dialog run on that handler's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = intent.getExtras();
                        Serializable object = bundle.getSerializable("breakup_pair");
                        ConnectionData breakedUpConnectionData=new Gson().fromJson(object.toString(),ConnectionData.class);
                        if(breakedUpConnectionData!=null && breakedUpConnectionData.getXmppUserId().equalsIgnoreCase(ChatClientManager.getPairedUserChatMongoId())){
                            //   Removing details of paired user from localdb
                            AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).connectedUsersXmppIdsDao().deleteUsersXmppId(hostActivity.connectionData.getXmppUserId());
                            AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).connectionsDataDao().deleteUsersByXmppId(hostActivity.connectionData.getXmppUserId());
                            //Removing previously stored chat messages
                            AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).chatMessageDao().deleteChatMessages(hostActivity.connectionData.getChannelId());
                            AppDialogs.getInstance().displayAlertWithPositiveListener(context, hostActivity.getResources().getString(R.string.breakup_title), hostActivity.connectionData.getName() + " has broken connection with you", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    hostActivity.finish();
                                }
                            });
                        }
                    }
                });

            }

        }


    }
}
