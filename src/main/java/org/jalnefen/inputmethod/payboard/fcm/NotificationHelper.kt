package org.jalnefen.inputmethod.payboard.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.gson.Gson
import com.money91.R
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.chat.model.GroupType
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.UserPrefs

import network.RetrofitProvider

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.UserGroupCallback
import chat.DeleteNotifReceiver

object NotificationHelper {
    /**
     * The channel itself has no sound, and the tone is played by hand in
     * applyAlertAndDeleteIntent. Once a channel exists, later calls cannot raise its settings.
     */
    fun createFloatingChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = context.getString(R.string.channel_name_floating)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel =
                NotificationChannel("CHAT_CHANNEL_FLOATING_ID", name, importance)
            channel.enableLights(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

            channel.setSound(null, null)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    // Creates the default chat notification channel
    fun createChatChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = context.getString(R.string.channel_name)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel =
                NotificationChannel("CHAT CHANNEL", name, importance)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Each call gets its own PendingIntent, because the request code comes from the current time.
     */
    fun showGenericNotification(context: Context, message: String?, title: String?, targetFragment: String?) {
        // targetFragment selects the fragment that GenericActivityForFragment opens
        try {
            PayBoardIndicApplication.logFirebaseEvent("generic_activity_notification");
            val intent = Intent(context, GenericActivityForFragment::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            intent.putExtra("FRAGMENT_TO_OPEN", targetFragment)
            intent.putExtra("is_notif", true)

            val openIntent = PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val builder =
                NotificationCompat.Builder(context, "CHAT CHANNEL")
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setColor(context.getResources().getColor(R.color.gray_24))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(openIntent)
                    .setChannelId("CHAT CHANNEL")
                    .setAutoCancel(true)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

            val notificationManager =
                NotificationManagerCompat.from(PayBoardIndicApplication.getInstance())
            createChatChannel(context)
            // The id is the message hash, so the same text replaces its earlier notification and a
            // null message maps to id 0.
            notificationManager.notify(message.hashCode(), builder.build())

        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun applyAlertAndDeleteIntent(context: Context, builder: NotificationCompat.Builder){
        // Tones default to on when the preference has never been set. The !! throws when UserPrefs
        // has no instance.
        if (UserPrefs.getApp(context)
                ?.getBoolean("CHAT_NOTIFICATION_TONES", true)!!
        ) {
            val resId = R.raw.n_1
            val soundUri =
                Uri.parse("android.resource://" + PayBoardIndicApplication.getInstance()
                    .packageName + "/" + resId)
            // Any tone still playing is stopped first, so rapid messages do not overlap; the
            // static field lets DeleteNotifReceiver stop the tone on dismiss.
            val ringtone = DeleteNotifReceiver.currentRingtone
            if (ringtone != null) {
                ringtone.stop()
                DeleteNotifReceiver.currentRingtone = null
            }
            DeleteNotifReceiver.currentRingtone = RingtoneManager.getRingtone(context, soundUri)
            DeleteNotifReceiver.currentRingtone!!.play()

            //unconditional Vibrate
            val vibratePattern =
                longArrayOf(100, 200, 300, 400) // Vibrate-Rest-Vibrate values in Milliseconds
            try {
                val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Use VibrationEffect for SDK_INT 26 and above
                    val vibrationEffect: VibrationEffect =
                        VibrationEffect.createWaveform(vibratePattern, -1)
                    v.vibrate(vibrationEffect)
                } else {
                    // Use deprecated vibrate method for below SDK_INT 26
                    v.vibrate(vibratePattern, -1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The delete intent is attached only when tones are on, so only then does a swipe-away
            // reach DeleteNotifReceiver.
            val intent = Intent(context, DeleteNotifReceiver::class.java)
            intent.setAction("DELETE_NOTIF")
            val pendingIntent = PendingIntent.getBroadcast(context,
                System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            builder.setDeleteIntent(pendingIntent)
        }
    }

    // ---------- Core chat message handler ----------
    fun handleChatMessage(context: Context, rawData: String?, groupType: GroupType) {
        val appName = context.getResources().getString(R.string.display_name)
        var message =
            Gson().fromJson(rawData, FBChatMessage::class.java)

        // Skip own messages
        val myXmppId = UserPrefs.getXmppId(context)
        // Messages sent by the current user are dropped, matched by comparing the sender userId
        // with the stored XMPP id.
        if (myXmppId != null && message.userId == myXmppId) {
            return
        }

        if (groupType == GroupType.CHAT) {
            try
            {
                // A channel name that is not numeric throws here, and the empty catch drops the
                // message without any notification.
                var groupId = message.channelName.toLong()

                // No notification is shown while sharedCounter equals this group id.
                if(MyFirebaseMessagingService.sharedCounter==null || MyFirebaseMessagingService.sharedCounter!=groupId) {
                    AppUtils.findGroupByXmppId(
                        context, message.channelName.toLong(),
                        GroupChatNotifier(message, context, groupType)
                    )
                }
            }
            catch (e:Exception)
            {

            }
        } else if (groupType == GroupType.PUBLIC_GROUP) {
            try {
                var groupId = message.channelName.toLong()

                if(MyFirebaseMessagingService.sharedCounter==null || MyFirebaseMessagingService.sharedCounter!=groupId) {
                    val publicGroupId: Long = message.channelName.toLong()
                    val callback = ChatMessageTypeChecker(
                        message
                    )
                    // Load the group details from the server when online, otherwise continue without them
                    if (AppUtils.isNetworkAvailable(context)) {
                        RetrofitProvider.getClient(context).create(PayBoardApi::class.java)
                            .getPublicGroupDetails(publicGroupId)
                            .enqueue(UserGroupCallback(callback, 0) as retrofit2.Callback<okhttp3.ResponseBody>)
                    } else {
                        callback.onUserGroupReceived(null)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
