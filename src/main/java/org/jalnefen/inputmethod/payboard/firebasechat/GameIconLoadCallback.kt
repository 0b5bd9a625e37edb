/*
 * Called when the game icon download finishes: puts the bitmap into the iv_game_pic slot of the
 * notification's RemoteViews and posts the notification again. A null bitmap or a failed load does
 * nothing.
 */
package org.jalnefen.inputmethod.payboard.firebasechat

import android.app.Notification
import android.graphics.Bitmap
import android.widget.RemoteViews
import androidx.core.app.NotificationManagerCompat
import com.elrevik.common.models.chat.model.ConnectBattleResponse
import org.jalnefen.inputmethod.indic.R
import client.feature.app.base.utils.BitmapLoadTask

class GameIconLoadCallback(
    private val views: RemoteViews,
    private val notificationManager: NotificationManagerCompat,
    private val connectBattleResponse: ConnectBattleResponse,
    private val notification: Notification
) : BitmapLoadTask.Callback {
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        bitmap?.let {
            views.setImageViewBitmap(R.id.iv_game_pic, it)
            // This is the same endTime-derived id that NotificationService used, so it replaces
            // that notification rather than adding one.
            notificationManager.notify(connectBattleResponse.endTime.toInt(), notification)
        }
    }

    override fun onLoadFailed(url: String?) {
    }
}
