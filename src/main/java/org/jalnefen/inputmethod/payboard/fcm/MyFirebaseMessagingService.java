package org.jalnefen.inputmethod.payboard.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.UpdateFCMRequestModel;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.GroupType;
import com.elrevik.common.utils.UserPrefs;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.money91.R;

import app.media2.MediaDownloadTask;

import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Ref;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the app's push messages. The server sends data messages whose "subject" is a
 * {@link NOTIF_TYPE} value and whose "message" is the payload: for chat notifications the
 * FBChatMessage JSON (firebasechat.ChatUtilSend builds them the same way), otherwise the text.
 * "title", "body"/"message" and an optional "id" (duplicate filter) are read for other kinds.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "PayboardFCM";
    public static final String CHAT_CHANNEL_ID = "CHAT CHANNEL";
    public static final String GENERAL_CHANNEL_ID = "payboard_general";

    /** The chat (channel name) open on screen; its messages get no notification. "" when none. */
    public static String currentChannelName = "";
    /** The id of the group chat open on screen (null when none); its messages get no notification. */
    public static Long sharedCounter = null;
    /** Notification ids already handled, so a redelivered message is not shown twice. */
    public static final Set<String> seenNotificationIds = Collections.synchronizedSet(new HashSet<>());

    /** The kinds of push the server sends, as the "subject" field. */
    public enum NOTIF_TYPE {
        FB_CHAT,
        FB_GROUP_CHAT,
        FB_PUBLIC_GROUP_CHAT,
        GENERIC;

        /** The "subject" value sent for this kind. */
        public static String getNotificationValue(NOTIF_TYPE type) {
            return type == null ? GENERIC.name() : type.name();
        }

        /** The kind of a received "subject"; GENERIC for unknown or missing values. */
        public static NOTIF_TYPE fromValue(String value) {
            if (value != null) {
                for (NOTIF_TYPE type : values()) {
                    if (type.name().equalsIgnoreCase(value)) {
                        return type;
                    }
                }
            }
            return GENERIC;
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        String id = data.get("id");
        if (id == null) {
            id = remoteMessage.getMessageId();
        }
        if (id != null && !seenNotificationIds.add(id)) {
            return;
        }
        NOTIF_TYPE type = NOTIF_TYPE.fromValue(data.get("subject"));
        switch (type) {
            case FB_CHAT:
                showConnectionChatNotification(data.get("message"));
                break;
            case FB_GROUP_CHAT:
                // A group chat: GroupChatNotifier posts it once the group is found.
                NotificationHelper.INSTANCE.handleChatMessage(this, data.get("message"), GroupType.CHAT);
                break;
            case FB_PUBLIC_GROUP_CHAT:
                NotificationHelper.INSTANCE.handleChatMessage(this, data.get("message"), GroupType.PUBLIC_GROUP);
                break;
            default:
                String title = data.get("title");
                String body = data.containsKey("body") ? data.get("body") : data.get("message");
                RemoteMessage.Notification notification = remoteMessage.getNotification();
                if (notification != null) {
                    if (TextUtils.isEmpty(title)) {
                        title = notification.getTitle();
                    }
                    if (TextUtils.isEmpty(body)) {
                        body = notification.getBody();
                    }
                }
                String imageUrl = data.get("image");
                if (!TextUtils.isEmpty(imageUrl)) {
                    // A picture message: shown once its image has loaded (ShowNotificationCallback).
                    new MediaDownloadTask(this, new ShowNotificationCallback(this, type, title, body, imageUrl,
                            "true".equals(data.get("largeIcon")), data)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object[]) new String[]{imageUrl});
                } else if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(body)) {
                    showNotification(GENERAL_CHANNEL_ID, title, body, body == null ? 0 : body.hashCode());
                }
                break;
        }
    }

    /**
     * A one-to-one chat message from a stored connection: ChatNotificationCallback posts it under the
     * connection's name; from anyone else it is shown as "sender: text".
     */
    private void showConnectionChatNotification(String rawMessage) {
        FBChatMessage message = null;
        try {
            message = new Gson().fromJson(rawMessage, FBChatMessage.class);
        } catch (Exception e) {
            Log.w(TAG, "Unreadable chat notification", e);
        }
        ConnectionData connection = message == null ? null
                : AppDB.getInstance(this).connectionsDataDao().getUsersByXmppId(message.getUserId());
        String myXmppId = UserPrefs.getXmppId(this);
        if (connection == null || (myXmppId != null && myXmppId.equals(message.getUserId()))
                || (message.getChannelName() != null && message.getChannelName().equals(currentChannelName))) {
            showChatNotification(NOTIF_TYPE.FB_CHAT, rawMessage);
            return;
        }
        Ref.ObjectRef<ConnectionData> connectionRef = new Ref.ObjectRef<>();
        Ref.ObjectRef<String> titleRef = new Ref.ObjectRef<>();
        titleRef.element = getString(R.string.app_name);
        new ChatNotificationCallback(connectionRef, titleRef, this, message.getMessage(), message)
                .showChatNotification(connection);
    }

    /** A chat message: skipped when it is the user's own or its chat is open; else "sender: text". */
    private void showChatNotification(NOTIF_TYPE type, String rawMessage) {
        if (TextUtils.isEmpty(rawMessage)) {
            return;
        }
        FBChatMessage message;
        try {
            message = new Gson().fromJson(rawMessage, FBChatMessage.class);
        } catch (Exception e) {
            Log.w(TAG, "Unreadable chat notification", e);
            return;
        }
        if (message == null) {
            return;
        }
        String myXmppId = UserPrefs.getXmppId(this);
        if (myXmppId != null && myXmppId.equals(message.getUserId())) {
            return;
        }
        String channel = message.getChannelName();
        if (channel != null && channel.equals(currentChannelName)) {
            return;
        }
        if (type != NOTIF_TYPE.FB_CHAT && sharedCounter != null && channel != null
                && channel.equals(String.valueOf(sharedCounter))) {
            return;
        }
        String sender = !TextUtils.isEmpty(message.getSenderName()) ? message.getSenderName()
                : message.getUserNameForPublicGrp();
        String title = !TextUtils.isEmpty(sender) ? sender : getString(R.string.app_name);
        String text = message.getMessage();
        showNotification(CHAT_CHANNEL_ID, title, text, channel == null ? 0 : channel.hashCode());
    }

    /**
     * A picture message whose image has loaded: the picture is the notification's large icon when
     * withLargeIcon, else its big picture.
     */
    public void showNotification(NOTIF_TYPE type, String title, String body, String imageUrl, Bitmap resource,
                                 boolean withLargeIcon, Map extras) {
        NotificationCompat.Builder builder = buildNotification(GENERAL_CHANNEL_ID, title, body);
        if (withLargeIcon) {
            builder.setLargeIcon(resource);
        } else {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(resource));
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(imageUrl.hashCode(), builder.build());
    }

    /** Shows one notification that opens the app; the same id replaces the previous one. */
    private void showNotification(String channelId, String title, String body, int notificationId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        manager.notify(notificationId, buildNotification(channelId, title, body).build());
    }

    private NotificationCompat.Builder buildNotification(String channelId, String title, String body) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            String name = CHAT_CHANNEL_ID.equals(channelId) ? getString(R.string.channel_name) : getString(R.string.app_name);
            manager.createNotificationChannel(new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (open == null) {
            open = new Intent();
            open.setPackage(getPackageName());
        }
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        open.putExtra("is_notif", true);
        PendingIntent contentIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // Chat notifications sound only while "conversation tones" is on (chat notification
        // settings, on by default).
        boolean tones = !CHAT_CHANNEL_ID.equals(channelId)
                || getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getBoolean("CHAT_NOTIFICATION_TONES", true);
        if (tones) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        } else {
            builder.setSilent(true);
        }
        return builder;
    }

    /** Logs an event of this service (the outcome of a support call's report). */
    public void logEvent(String name) {
        org.jalnefen.inputmethod.indic.PayBoardIndicApplication.logFirebaseEvent(name);
    }

    /** The support team's call notice: the title and body of the message that announced it. */
    public void showSupportCallNotification(Map<String, String> data) {
        showNotification(GENERAL_CHANNEL_ID, data.get("title"), data.get("body"), "support_call".hashCode());
    }

    /** A new registration token is sent to the server (PUT of the user's notification id). */
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        if (TextUtils.isEmpty(UserPrefs.getAuthToken(this))) {
            // Not signed in yet: the sign-in flow registers the token.
            return;
        }
        UpdateFCMRequestModel request = new UpdateFCMRequestModel();
        request.setNotificationId(token);
        ApiClient.getClient(getApplicationContext()).create(ApiService.class).updateFcmToken(request)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Log.d(TAG, "FCM token update: " + response.code());
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.w(TAG, "FCM token update failed", t);
                    }
                });
    }
}
