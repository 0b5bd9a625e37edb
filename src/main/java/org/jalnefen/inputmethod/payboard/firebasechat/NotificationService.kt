/*
 * Runs as a foreground service that shows a game-in-progress notification for a chat contact and
 * takes it down at the game's end time. onStartCommand reads the contact and battle data from the
 * intent and hands them to showGameProgresNotification. That method builds the custom RemoteViews,
 * posts the notification and starts two icon downloads whose callbacks repost it. It then
 * schedules a runnable that stops the service and cancels the notification.
 */
package org.jalnefen.inputmethod.payboard.firebasechat

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.elrevik.common.models.chat.model.ConnectBattleResponse
import com.elrevik.common.models.chat.model.ConnectionData

import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import client.feature.app.base.utils.BitmapLoadTask

import resources.ResourceUtils

class NotificationService : Service() {
    /**
     * Posts the end-of-game stop. It is created with Handler(), so it runs on the thread that
     * called showGameProgresNotification, which is the main thread when the call comes from
     * onStartCommand.
     */
    private var mHandler: Handler? = null
    private lateinit var mRunnable: Runnable

    @SuppressLint("WrongConstant")
    fun showGameProgresNotification(
        context: Context,
        connectionData: ConnectionData,
        connectBattleResponse: ConnectBattleResponse,
        currentTime: Long
    ) {
        val contentView = RemoteViews(context.packageName, R.layout.notification_game_running)
        contentView.setTextViewText(
            R.id.messageTextView,
            AppUtils.getUserName() + " " + connectBattleResponse.gameData.name + " " + ResourceUtils.getString(context, com.money91.R.string.is_processing)
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Configure the notification channel.
            val notificationChannel =
                NotificationChannel("channel_Id", "channel_name", NotificationManager.IMPORTANCE_DEFAULT)
            val notificationManager =
                context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notificationIntent = Intent(context, ChatActivity::class.java)
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        notificationIntent.putExtra("is_notif", true)
        notificationIntent.putExtra(
            "chatPairData",
            connectionData
        )
        // Request code 0 with FLAG_UPDATE_CURRENT means a later call gets the same PendingIntent
        // back and overwrites its extras with the newest connectionData.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, "channel_Id")
            .setSmallIcon(com.money91.R.drawable.play_icon)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(contentView)
            .setCustomBigContentView(contentView)

            .setContentIntent(pendingIntent)
            .build()
        // endTime.toInt() keeps only the low 32 bits. The same id is used for startForeground,
        // notify, both icon callbacks and cancel, so they all act on one notification.
        startForeground(connectBattleResponse.endTime.toInt(), notification)
       var notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(connectBattleResponse.endTime.toInt(), notification)
        // Each download runs on its own, and its callback reposts the notification when a bitmap
        // arrives.
        if(connectBattleResponse.gameData.iconImageUrl!= null){
            val task: BitmapLoadTask = BitmapLoadTask(
                applicationContext,
                GameIconLoadCallback(contentView, notificationManager, connectBattleResponse,notification)
            )
            task.execute(connectBattleResponse.gameData.iconImageUrl)
        }
        if(connectionData.image!= null){
            val task: BitmapLoadTask = BitmapLoadTask(
                applicationContext,
                OpponentIconLoadCallback(contentView, notificationManager, connectBattleResponse,notification)
            )
            task.execute(connectionData.image)
        }
        // Drops any stop scheduled by an earlier call before a new Handler replaces the old one,
        // so only the latest game's timer stays pending.
        mHandler?.removeCallbacksAndMessages(null)
        // This is the delay in milliseconds for postDelayed: endTime 1,000,000 and currentTime
        // 940,000 give 60,000, which is one minute.
        var remainingTime = connectBattleResponse.endTime - currentTime
        mHandler = Handler()

        // Stop the service and drop the notification once the game has ended
        mRunnable = Runnable {
           stopSelf()
            notificationManager.cancel(connectBattleResponse.endTime.toInt())
        }

        mHandler?.postDelayed(mRunnable, remainingTime)
    }

    override fun onBind(intent: Intent?): IBinder? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    /**
     * With START_STICKY the system may restart the service with a null intent; then data is null
     * and no notification is shown. A missing currentTime extra reads as 0.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val data = intent?.getSerializableExtra("connectionData") as? ConnectionData
        val connectBattleResponse = intent?.getSerializableExtra("connectBattleResponse") as? ConnectBattleResponse
        val currentTime = intent?.getLongExtra("currentTime", 0L)
        if (data != null) {
            showGameProgresNotification(this, data, connectBattleResponse as ConnectBattleResponse, currentTime as Long)
        }
        return Service.START_STICKY
    }
}
