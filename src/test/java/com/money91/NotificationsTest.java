package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.chat.model.UserGroupData;
import com.elrevik.common.models.chat.model.channel_model.MuteDuration;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Notifications: with the app started, push messages of each kind that MyFirebaseMessagingService
 * handles (a chat message, a group chat message, a picture message), handed over as Firebase does to
 * the service the manifest declares for its messaging event, each post the notification built for
 * them, read back from the notification manager.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void eachPushKindPostsItsNotificationTest() throws Exception {
        new AppDriver().launch();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        FirebaseMessagingService service = messagingService(app);

        deliver(service, push("1", "FB_CHAT",
                "{\"channelName\":\"asha_bina\",\"userId\":\"asha@chat\",\"message\":\"Hello Bina\",\"senderName\":\"Asha\"}"));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification chat = shadowOf(manager).getNotification("asha_bina".hashCode());
        assertEquals("Asha", text(chat, Notification.EXTRA_TITLE));
        assertEquals("Hello Bina", text(chat, Notification.EXTRA_TEXT));

        // A picture message is shown once its image has loaded, as a big picture.
        File image = new File(app.getCacheDir(), "offer.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        deliver(service, new RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("3")
                .addData("subject", "GENERIC").addData("title", "Festival offer").addData("body", "Double rewards today")
                .addData("image", image.toURI().toString()).build());
        for (int i = 0; i < 100 && shadowOf(manager).getAllNotifications().size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Notification picture = shadowOf(manager).getNotification(image.toURI().toString().hashCode());
        assertNotNull(picture);
        assertEquals("Festival offer", text(picture, Notification.EXTRA_TITLE));
        assertNotNull(picture.extras.get(Notification.EXTRA_PICTURE));
    }

    /** A group chat push: GroupChatNotifier posts "sender: text" under the stored group's subject. */
    @Test
    public void groupChatPushPostsGroupChatNotifierNotificationTest() throws Exception {
        new AppDriver().launch();
        Application app = RuntimeEnvironment.getApplication();
        UserGroupData group = new UserGroupData();
        group.setId(4711L);
        group.setSubject("Cricket club");
        group.setGroupType("CHAT");
        group.setMuteDuration(MuteDuration.NONE);
        AppDB.getInstance(app).chatGroupDao().insertAllChatGroup(group);
        // Conversation tones off: Robolectric has no ringtone for the chat tone to play.
        app.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("CHAT_NOTIFICATION_TONES", false).commit();
        FirebaseMessagingService service = messagingService(app);

        deliver(service, push("4", "FB_GROUP_CHAT", "{\"channelName\":\"4711\",\"userId\":\"dev@chat\","
                + "\"messageType\":\"TEXT\",\"message\":\"Meeting at five\",\"senderName\":\"Dev\"}"));
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(4711);
        assertEquals("Cricket club", text(notification, Notification.EXTRA_TITLE));
        assertEquals("Dev: Meeting at five", text(notification, Notification.EXTRA_TEXT));
        assertEquals(1, AppDB.getInstance(app).chatGroupDao().getGroupByXmppId(4711L).getMessageCount());
    }

    /** A group push of media that is not a voice message (a video) still posts its notification. */
    @Test
    public void groupChatVideoPushPostsANotificationTest() throws Exception {
        new AppDriver().launch();
        Application app = RuntimeEnvironment.getApplication();
        UserGroupData group = new UserGroupData();
        group.setId(4712L);
        group.setSubject("Film club");
        group.setGroupType("CHAT");
        group.setMuteDuration(MuteDuration.NONE);
        AppDB.getInstance(app).chatGroupDao().insertAllChatGroup(group);
        app.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("CHAT_NOTIFICATION_TONES", false).commit();

        deliver(messagingService(app), push("5", "FB_GROUP_CHAT", "{\"channelName\":\"4712\",\"userId\":\"dev@chat\","
                + "\"messageType\":\"MEDIA\",\"message\":\"{\\\"chatVideo\\\":{}}\",\"senderName\":\"Dev\"}"));
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(4712);
        assertNotNull(notification);
        assertEquals("Film club", text(notification, Notification.EXTRA_TITLE));
    }

    /** The app's service for Firebase's messaging event, resolved from the manifest and created as Firebase starts it. */
    private static FirebaseMessagingService messagingService(Application app) throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ResolveInfo resolved = app.getPackageManager().resolveService(event, 0);
        assertNotNull("no service of the app handles the messaging event", resolved);
        Class<? extends Service> type = Class.forName(resolved.serviceInfo.name).asSubclass(Service.class);
        return (FirebaseMessagingService) Robolectric.buildService(type, event).create().get();
    }

    /** Hands a received message to the service's own message handling, as Firebase does. */
    private static void deliver(FirebaseMessagingService service, RemoteMessage message) {
        service.handleIntent(message.toIntent().setAction("com.google.android.c2dm.intent.RECEIVE"));
    }

    private static RemoteMessage push(String id, String subject, String message) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId(id)
                .addData("subject", subject).addData("message", message).build();
    }

    private static String text(Notification notification, String key) {
        CharSequence value = notification.extras.getCharSequence(key);
        return value == null ? null : value.toString();
    }
}
