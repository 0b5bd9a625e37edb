package org.jalnefen.inputmethod.payboard.fcm

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.gson.Gson
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.models.chat.model.ChatMedia
import com.elrevik.common.models.chat.model.ChatMessageType
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.chat.model.GroupType
import com.elrevik.common.models.chat.model.ImageChatMessage
import com.elrevik.common.models.chat.model.UserGroupData
import com.elrevik.common.models.winners.ChatVideoResponse
import com.elrevik.common.utils.UserPrefs

import app.media2.MediaDownloadTask

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.firebasechat.ChatFirebaseLogger
import org.jalnefen.inputmethod.payboard.firebasechat.MentionPatterns
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils2 as ChatUtils
import app.receiver.UserGroupDataListener

/**
 * Builds and posts one group-chat notification once the group data for an incoming message has
 * been looked up; the group data comes back through onGroupDataReceived.
 */
class GroupChatNotifier(
    val chatMessage: FBChatMessage,
    val context: Context,
    val groupType: GroupType
) : UserGroupDataListener {
    override fun onUserGroupReceived(data: UserGroupData?) {
        // Only text, image, video and audio messages are notified, and only when group data
        // arrived and its id is not zero. A null id still passes this check.
        if ((chatMessage.messageType == ChatMessageType.TEXT.messageType
                    || chatMessage.messageType == ChatMessageType.MEDIA_IMAGE.messageType
                    || chatMessage.messageType == ChatMessageType.MEDIA_VIDEO.messageType
                    || chatMessage.messageType == ChatMessageType.MEDIA.messageType
                    ) && data != null && (data.id == null || data.id != 0L)
        ) {
            // Load the phone contacts when the cache is empty
            if (PayBoardIndicApplication.contactHashMap != null && PayBoardIndicApplication.contactHashMap.isEmpty()) {
                // The loaded contacts map is reused by resolveContactName for the title and for
                // mentions further down.
                PayBoardIndicApplication.contactHashMap = AppUtils.loadPhoneContactsMap(
                    context
                )
            }

            var filteredMessage = ""
            var bigImageURL = ""
            when {
                chatMessage.messageType == ChatMessageType.TEXT.messageType-> {
                    filteredMessage = chatMessage.message
                }
                // This branch cannot run for now, because the outer check admits TEXT but not
                // TEXT_COMMON.
                chatMessage.messageType == ChatMessageType.TEXT_COMMON.messageType->{
                    filteredMessage = chatMessage.message
                }
                chatMessage.messageType == ChatMessageType.MEDIA_IMAGE.messageType-> {
                    val imageMessageObject =
                        Gson().fromJson(chatMessage.message, ImageChatMessage::class.java)
                    if (imageMessageObject != null) {
                        if (imageMessageObject.caption != null) {
                            filteredMessage =
                                context.getString(R.string.camera_chat_image) + " " + imageMessageObject?.caption
                        } else {
                            filteredMessage =
                                context.getString(R.string.camera_chat_image) + " " + context.getResourceString(
                                    R.string.Photo
                                )
                        }
                        if (imageMessageObject.mediaResponse != null && imageMessageObject.mediaResponse.mediaVariantDTOs!=null) {
                            // Every variant is scanned, so when more than one is tagged THUMBNAIL
                            // the last one wins.
                            for (k in 0 until imageMessageObject.mediaResponse.mediaVariantDTOs.size) {
                                if (imageMessageObject.mediaResponse.mediaVariantDTOs[k].size!=null && imageMessageObject.mediaResponse.mediaVariantDTOs[k].size == "THUMBNAIL") {
                                    bigImageURL = imageMessageObject.mediaResponse.mediaVariantDTOs[k].url
                                }
                            }
                        }
                    }
                }
                chatMessage.messageType == ChatMessageType.MEDIA_VIDEO.messageType-> {
                    val imageMessageObject =
                        Gson().fromJson(chatMessage.message, ChatVideoResponse::class.java)
                    if (imageMessageObject != null) {
                        if (imageMessageObject.caption != null) {
                            filteredMessage =
                                context.getString(R.string.camera_chat_video) + " " + imageMessageObject?.caption
                        } else {
                            filteredMessage =
                                context.getString(R.string.camera_chat_video) + " " + context.getResourceString(
                                    R.string.Video
                                )
                        }
                        if (imageMessageObject.thumbUrl != null && imageMessageObject.thumbUrl.isNotEmpty()) {
                            bigImageURL = imageMessageObject.thumbUrl
                        }
                    }
                }
                chatMessage.messageType == ChatMessageType.MEDIA.messageType -> {
                    // Check if it's an Audio message
                    val audioMsg = Gson().fromJson(
                        chatMessage.message,
                        ChatMedia::class.java
                    )
                    if (audioMsg != null) {
                        val voiceMsg = audioMsg.chatAudio
                        // Media without an audio part leaves the text empty.
                        if (voiceMsg != null) {
                            filteredMessage =
                                context.getResourceString(R.string.mic_emoji)+ " " + AppActionUtils.formatDuration(
                                    voiceMsg.totalDuration
                                )
                        }
                    }
                }
                else -> {
                    filteredMessage =
                        context.getResourceString(R.string.message_not_support)
                }
            }

            // For CHAT groups the row is inserted only when missing, so the later getGroupByXmppId
            // lookups find a row. For other group types nothing is inserted here.
            if (groupType == GroupType.CHAT && AppDB.getInstance(
                    PayBoardIndicApplication.getInstance()
                ).chatGroupDao().getGroupByXmppId(data.id) == null
            ) {
                AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao()
                    .insertAllChatGroup(
                        data
                    )
            }

            var groupNameUpdated = data.subject
            var chatTitle: String = ""

            if (data.groupType.equals("PUBLIC_GROUP")) {
                if (chatMessage.senderName.isNotEmpty()) {
                    chatTitle = chatMessage.senderName
                } else if (chatMessage.userPhoneNumber != null && !chatMessage.userPhoneNumber.isNullOrEmpty()) {
                    chatTitle = AppUtils.maskMobileNumber(chatMessage.userPhoneNumber)
                }
            } else {
                // In non-public groups the sender is shown by saved contact name, falling back to
                // the raw number, then to an empty string.
                chatTitle = chatMessage.userPhoneNumber?.let { num ->
                    ChatUtils.resolveContactName(PayBoardIndicApplication.contactHashMap, num).toString()
                } ?: chatMessage.userPhoneNumber ?: ""
            }

            // First word of the sender name, used as prefix in the chat list preview and in the notification text
            val contactFirstName = ChatUtils.getFirstWord(chatTitle)
            // The title shows the count stored before this message. With 2 stored, the title reads
            // "Subject  (+2 more)" and 3 is written back along with the "Name: text" preview and
            // the current time.
            if (groupType == GroupType.CHAT) {
                var noOfMessages =
                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().getGroupByXmppId(data.id).messageCount
                if (noOfMessages != 0) {
                    groupNameUpdated = "$groupNameUpdated  (+$noOfMessages more)"
                }
                noOfMessages += 1
                var localLastMsg = filteredMessage
                AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().updateMessageCount(
                    data.id,
                    noOfMessages,
                    "$contactFirstName: $localLastMsg",
                    System.currentTimeMillis()
                )
                AppUtils.notifyMessageListUpdate()
            }

            val intent = Intent(context, GenericActivityForFragment::class.java)
            // CLEAR_TASK replaces any existing task, so tapping opens the group chat on a fresh
            // back stack.
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            intent.putExtra("FRAGMENT_TO_OPEN", "privateGroupChat")
            intent.putExtra("UDP_EVENT_NAME", "GROUP_CHAT_NOTIFICATION")
            intent.putExtra("groupId", data.id)
            intent.putExtra("is_notif", true)

            ChatFirebaseLogger.sendAnalyticsEvent("chat_group_message",""+data.id);
            var groupId = data.id
            // The cast throws when no row exists for this id, for example a non-CHAT group that
            // was never stored locally.
            val userGroupDataLocal = AppDB.getInstance(
                PayBoardIndicApplication.getInstance()
            ).chatGroupDao().getGroupByXmppId(
                groupId
            ) as UserGroupData
            // A notification is posted only when isMuteExpired returns true for the stored mute
            // duration and last update time.
            var muteUpdateStatus = ChatUtils.isMuteExpired(
                userGroupDataLocal.muteDuration, userGroupDataLocal.getLastMuteUpdateTime()
            )
            if (muteUpdateStatus) {
                // The group id is the request code, so messages from the same group update one
                // PendingIntent instead of piling up.
                var pendingIntent = PendingIntent.getActivity(
                    context, userGroupDataLocal.id.toInt(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                try {
                    // The distinct() call keeps each mention token once, and replace() rewrites
                    // every occurrence of it in a single pass.
                    val allWords =
                        AppUtils.splitWords(filteredMessage).distinct()
                    // Keep only the words that match the mention pattern
                    val usernamesFiltered = allWords.filter {
                        MentionPatterns.mentionPattern.matcher(it).find()
                    }

                    for (e in usernamesFiltered.indices) {
                        val name =
                            ChatUtils.resolveContactName(
                                PayBoardIndicApplication.contactHashMap,
                                usernamesFiltered[e]
                            )
                        // A mention of the user's own number becomes "@" plus their own name
                        // instead of a contact lookup.
                        if (usernamesFiltered[e].contains("@" + UserPrefs.getMobileNumber(context))) {
                            filteredMessage = filteredMessage.replace(
                                usernamesFiltered.get(
                                    e
                                ), "@" + AppUtils.getUserNameWithoutNickName().trim()
                            )
                        } else {
                            filteredMessage = filteredMessage.replace(
                                usernamesFiltered.get(
                                    e
                                ), "@$name"
                            )
                        }
                    }
                } catch (e: Exception) {
                    // A failure here leaves the message only partly rewritten, and posting still
                    // goes ahead.
                    e.toString()
                }

                // A number takes priority over senderName, so public-group senders who have a
                // number still get the resolved first word.
                if (chatMessage.userPhoneNumber != null) {
                    filteredMessage = "$contactFirstName: $filteredMessage"
                } else if (chatMessage.senderName != null) {
                    // Public-group messages: use senderName (display name) as notification prefix
                    filteredMessage = "${chatMessage.senderName}: $filteredMessage"
                }

                var style = NotificationCompat.BigTextStyle().bigText(filteredMessage)
                var builder = NotificationCompat.Builder(context, "CHAT_CHANNEL_FLOATING_ID")
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setContentTitle(groupNameUpdated)
                    .setContentText(filteredMessage)
                    .setColor(context.getResources().getColor(R.color.gray_24))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setStyle(
                        style
                    )
                    .setDefaults(Notification.DEFAULT_LIGHTS or Notification.DEFAULT_VIBRATE)
                    .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)

                // This adds the custom tone, the vibration and the delete intent only when tones
                // are enabled. It must run before build(), which copies the builder's state.
                NotificationHelper.applyAlertAndDeleteIntent(context, builder)
                var notificationManager =
                    NotificationManagerCompat.from(PayBoardIndicApplication.getInstance())
                // The channel is created before notify, because on Android O and later a post to a
                // channel that does not exist is dropped.
                NotificationHelper.createFloatingChannel(context)

                notificationManager.notify(
                    userGroupDataLocal.id.toInt(),
                    builder.build()
                ) // The group id keeps one notification per chat

                // The notification is posted first without art. The icon download runs afterwards
                // with the same builder, so its callback can post again with the image.
                if (!TextUtils.isEmpty(userGroupDataLocal.imageUrl)) {
                    val mediaDownloadTask = MediaDownloadTask(
                        PayBoardIndicApplication.getInstance(),
                        UserGroupIconCallback(builder, context, userGroupDataLocal)
                    )

                    // Execute the task on a thread pool
                    mediaDownloadTask.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR,
                        userGroupDataLocal.imageUrl
                    )
                }

                if (bigImageURL.isNotEmpty()) {
                    val mediaDownloadTask = MediaDownloadTask(
                        PayBoardIndicApplication.getInstance(),
                        UserGroupBigPictureCallback(builder, context, userGroupDataLocal)
                    )

                    // Execute the task on a thread pool
                    mediaDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bigImageURL)
                }
            }
        }
    }
}
