package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import com.money91.R;
import com.velvovex.entity.ConnectionData;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

/**
 * Keyboard helpers of the quick-settings panel: the keyboard's language and theme settings live
 * with the system's keyboard (input method) settings, which both open.
 */
public final class UtilityMethods {

    private UtilityMethods() {
    }

    /** Opens the keyboard (input method) settings. */
    public static void openSettingsActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens an address in the app's own browser (the mini-app web view), from the lock screen when asked. */
    public static void openInGarroLixBrowser(Context context, String url, boolean fromLockScreen) {
        Intent intent = new Intent(context, org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity.class);
        intent.putExtra("MINI_APP_URL", url);
        intent.putExtra("fromLockScreen", fromLockScreen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The keyboard's language settings (the settings panel's "configure" action). */
    public static void launchSettingActivity(Context context) {
        openSettingsActivity(context);
    }

    /** Opens the keyboard settings, where the keyboard's theme is chosen. */
    public static void launchUpdateKeyBoardThemeActivity() {
        openSettingsActivity(PayBoardIndicApplication.getInstance());
    }

    /** Tells of a new connection ("PAIR") or of one that ended ("BreakUP"), with the user's name. */
    public static void showLocalNotifications(Context context, String type, ConnectionData connection) {
        if (connection == null) {
            return;
        }
        String text = context.getString("PAIR".equals(type) ? R.string.chat_new_connection : R.string.chat_connection_ended,
                connection.getName());
        showLocalNotificationsForChatMesage(context, text, connection);
    }

    /** Shows a chat message from a connection, one notification per sender, opening the app. */
    public static void showLocalNotificationsForChatMesage(Context context, String message, ConnectionData sender) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        String channelId = org.jalnefen.inputmethod.payboard.fcm.MyFirebaseMessagingService.CHAT_CHANNEL_ID;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, context.getString(R.string.channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open == null) {
            open = new Intent().setPackage(context.getPackageName());
        }
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, sender.getUid(), open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(sender.getName())
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        manager.notify(sender.getUid(), builder.build());
    }

    /** Takes away the chat notification of the connection with this uid. */
    public static void cancelNotification(Context context, int uid) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(uid);
        }
    }

    /** Opens the share sheet with the given text. */
    public static void shareUtilIntent(Context context, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
    /** Saves the bitmap as image{count}.png in the app's files and returns its shared uri. */
    public static android.net.Uri bitmapToUriCount(Context context, android.graphics.Bitmap bitmap, int count) throws java.io.IOException {
        java.io.File dir = context.getExternalFilesDir(null);
        dir.mkdirs();
        java.io.File file = new java.io.File(dir, "image" + count + ".png");
        java.io.FileOutputStream stream = new java.io.FileOutputStream(file);
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, stream);
        stream.close();
        return androidx.core.content.FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /** Opens the share sheet with the image and its caption. */
    public static void shareImageWithCaption(Context context, String message, android.net.Uri uri) {
        com.elrevik.common.appdb.utils.Utils.shareImageIntent(context, uri, message, null, false, null);
    }
    /** The mini apps of the swipe panel, the most used first (the browser home's MINI_APPS row). */
    public static java.util.List<com.elrevik.common.models.SwipeMiniAppModel> getRecentMiniAppList(Context context) {
        return com.velvovex.database.AppDatabase.getAppDatabase(context).swipeDao().fetchMiniAppList();
    }
}
