package org.jalnefen.inputmethod.payboard.fcm

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import callbacks.ConnectionDataCallback
import com.google.gson.Gson
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.models.chat.model.ChatMedia
import com.elrevik.common.models.chat.model.ChatMessageType
import com.elrevik.common.models.chat.model.ConnectBattleResponse
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.chat.model.ImageChatMessage
import com.elrevik.common.models.chat.model.SupportProductChat
import com.elrevik.common.models.tournaments.BattleData
import com.elrevik.common.models.winners.ChatVideoResponse
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import kotlin.jvm.internal.Ref
import app.background.StringResolver
import app.media2.MediaDownloadTask
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.firebasechat.ChatMediaUtils
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils2

internal class ChatNotificationCallback(val connectionChatRef: Ref.ObjectRef<ConnectionData>, val titleRef: Ref.ObjectRef<String>, val context: Context, val message: String,val fbChatMessage : FBChatMessage): ConnectionDataCallback {
    override fun showChatNotification(connectionChat: ConnectionData?) {
        if (connectionChat != null) {
            connectionChatRef.element = connectionChat
            if (connectionChat.name != null)
                titleRef.element = connectionChat.name!!
            var title = titleRef.element!!
            var desc = connectionChatRef.element
            var extra = ""
            var body = message
            if (fbChatMessage?.messageType == ChatMessageType.TEXT.messageType) {
                body = fbChatMessage.message
            } else if (fbChatMessage?.messageType == ChatMessageType.TEXT_COMMON.messageType) {
                body = fbChatMessage.message
            } else if (fbChatMessage?.messageType == ChatMessageType.GAME_REQUEST.messageType ) {
                val bd = Gson().fromJson(fbChatMessage.message, BattleData::class.java) as BattleData
                title = AppUtils.getUserName()
                val resName = localizedString(R.string.game_reuqest_message)
                body =  resName.format(desc?.name, bd.gameName)
            } else if(fbChatMessage?.messageType == ChatMessageType.GAME_CANCEL.messageType) {
                val bd = Gson().fromJson(fbChatMessage.message, BattleData::class.java) as BattleData
                title = AppUtils.getUserName()
                val resName = localizedString(R.string.game_cancel_message)
                body =  resName.format(desc?.name, bd.gameName)
            } else if (fbChatMessage?.messageType == ChatMessageType.GAME_JOIN.messageType) {
                val bd = Gson().fromJson(fbChatMessage.message, ConnectBattleResponse::class.java) as ConnectBattleResponse
                title = AppUtils.getUserName()
                val resName = localizedString(R.string.game_join_message)
                body =  resName.format(desc?.name, bd.gameData.name)
            }
            else if (fbChatMessage?.messageType == ChatMessageType.MEDIA_IMAGE.messageType)
            {
                val chatMessageObject = Gson().fromJson(fbChatMessage.message, ImageChatMessage::class.java) as ImageChatMessage?
                if (chatMessageObject != null) {
                    if(chatMessageObject.caption != null){
                        body = context.getString(R.string.camera_chat_image) + " " + chatMessageObject.caption
                    }else {
                        body = context.getString(R.string.camera_chat_image) + " " + localizedString(R.string.Photo)
                    }
                    if (chatMessageObject.mediaResponse != null) {
                        if (chatMessageObject.mediaResponse.mediaVariantDTOs != null) {
                            for (i in 0 until chatMessageObject.mediaResponse.mediaVariantDTOs.size) {
                                if (chatMessageObject.mediaResponse.mediaVariantDTOs[i].size != null && chatMessageObject.mediaResponse.mediaVariantDTOs[i].size
                                        == "THUMBNAIL"
                                ) {
                                    extra = chatMessageObject.mediaResponse.mediaVariantDTOs[i].url!!
                                }
                            }
                        }
                    }
                }
            } else if (fbChatMessage?.messageType == ChatMessageType.MEDIA_VIDEO.messageType)
            {
                val chatMessageObject =  Gson().fromJson(fbChatMessage.message, ChatVideoResponse::class.java) as ChatVideoResponse?
                if (chatMessageObject != null) {
                    if(chatMessageObject.caption != null){
                        body = context.getString(R.string.camera_chat_video) + " " + chatMessageObject.caption
                    }else {
                        body = context.getString(R.string.camera_chat_video) + " " + localizedString(R.string.Video)
                    }
                    if (chatMessageObject.thumbUrl != null && chatMessageObject.thumbUrl!!.isNotEmpty()) {
                        extra = chatMessageObject.thumbUrl!!
                    }
                }
            } else if (fbChatMessage?.messageType == ChatMessageType.MEDIA.messageType){
                val chatMessageObject = Gson().fromJson(fbChatMessage.message, ChatMedia::class.java) as ChatMedia?
                if (chatMessageObject != null) {
                    if(chatMessageObject.chatAudio != null){
                        body = ""+ localizedString(R.string.mic_emoji) +" "+ AppActionUtils.formatDuration(chatMessageObject.chatAudio.totalDuration!!)
                    }
                }
            }
            else if(fbChatMessage?.messageType == ChatMessageType.CONFIRM_ORDER.messageType){
                try {
                    val chatMessageObject = Gson().fromJson(fbChatMessage.message, SupportProductChat::class.java) as SupportProductChat
                    if (chatMessageObject.message == null) {
                        body = ""
                    } else {
                        body = chatMessageObject.message
                    }
                } catch (e: Exception){
                }
                extra = ""
            } else
            {
                body = localizedString(R.string.message_not_support)
                extra = ""
            }

            val messageCount = (AppDB.getInstance(
                PayBoardIndicApplication.getInstance()
            ).connectionsDataDao().getUsersByXmppId(
                connectionChat.xmppUserId
            )).messageCount

            if (messageCount != 0)
                title += "  (+" + messageCount + " more)"

            AppDB.getInstance(PayBoardIndicApplication.getInstance()).connectionsDataDao().updateMessageCount(fbChatMessage.userId,
                connectionChat.messageCount + 1,body,
                System.currentTimeMillis())

            AppUtils.contactList
            val updateIntent = Intent("com.fbchat.listmessageupdate")
            PayBoardIndicApplication.getInstance().sendBroadcast(updateIntent)

            val startIntent = Intent(context, GenericActivityForFragment::class.java)
            startIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            startIntent.putExtra("FRAGMENT_TO_OPEN", "contactChat")
            startIntent.putExtra("UDP_EVENT_NAME", "CHAT_MSG_NOTIFICATION")
            startIntent.putExtra("chatPairData", connectionChat)
            startIntent.putExtra("is_notif", true)

            val firstUser = UserPrefs.getXmppId(context)
            val secondUser = connectionChat.xmppUserId
            ChatMediaUtils.chatAnalyticsEnd(
                "chat_message",
                if (firstUser.compareTo(secondUser!!) < 0) "$firstUser" + "__" + secondUser
                else "$secondUser" + "__" + firstUser,
                )

            val connectionInfo = AppDB.getInstance(PayBoardIndicApplication.getInstance()).connectionsDataDao().getUsersByXmppId(fbChatMessage.userId) as ConnectionData
            if (AppUtils2.isMuteExpired(connectionInfo.muteDuration, connectionInfo.lastMuteUpdateTime)) {
                val pendingIntent = PendingIntent.getActivity(
                        context, fbChatMessage.channelName.hashCode(), startIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                val builder = NotificationCompat.Builder(context, "CHAT_CHANNEL_FLOATING_ID")
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setColor(context.getResources().getColor(R.color.gray_24))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    .setDefaults(NotificationCompat.DEFAULT_LIGHTS or NotificationCompat.DEFAULT_VIBRATE)

                NotificationHelper.applyAlertAndDeleteIntent(context, builder)
                val notificationManager = NotificationManagerCompat.from(PayBoardIndicApplication.getInstance())
                NotificationHelper.createFloatingChannel(context)
                notificationManager.notify(fbChatMessage.channelName.hashCode(), builder.build())
                val getBitmapTasks = MediaDownloadTask(PayBoardIndicApplication.getInstance(), ChatMessageIconCallback(builder, context, fbChatMessage))
                getBitmapTasks.executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR,  desc?.image)
                if(extra.isNotEmpty()){
                    val loadIconTasks = MediaDownloadTask(PayBoardIndicApplication.getInstance(), ChatMessageBigPictureCallback(builder, context, fbChatMessage))
                    loadIconTasks.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR,  extra)
                }

            }
        }
    }

    // Resolves the string through StringResolver when the application supports it,
    // falling back to the default resources, and turns literal "\n" into line breaks
    private fun localizedString(resId: Int): String {
        val applicationContext = context.applicationContext
        val text = if (applicationContext != null && applicationContext is ScrollStateAware) {
            StringResolver.resolve(applicationContext, resId, (applicationContext as PayBoardIndicApplication).languageStrings) as String?
                ?: context.resources.getString(resId)
        } else {
            ""
        }
        return text.replace("\\n", "\n")
    }
}
