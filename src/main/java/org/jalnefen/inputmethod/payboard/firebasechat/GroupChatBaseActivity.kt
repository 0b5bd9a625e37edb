package org.jalnefen.inputmethod.payboard.firebasechat

import com.elrevik.common.models.chat.model.GroupType
import com.elrevik.common.models.chat.model.UserGroupData
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment

/**
 * The base of GroupChatActivity: the group the screen shows and the group's chat, kept in the
 * realtime database's "chat_group_message/<groupId>" as ChatFragment keeps a group's messages.
 * ChatBaseActivity pages the history and hands each message to the screen's
 * ChatBaseActivityListner.
 */
abstract class GroupChatBaseActivity : ChatBaseActivity() {
    var groupData: UserGroupData? = null
    var groupId: Long = 0
    var groupType: GroupType? = null
    var xmppAuthId: String? = null
    var mobileNumber: String = ""
    var isPinCodeBasedGroup = false
    var groupNewMember = false

    /** A page of history: when the screen holds a full page, older messages may be loaded. */
    val totalCount: Int
        get() = messagesPerPage

    /** Where loadMessage puts the next message of an older page. */
    val position: Int
        get() = insertPosition

    override fun createChatScreen(): ChatScreen? = null

    /** Attaches the screen to the group's chat: the last page of messages, then each new one. */
    fun setGroupObj() {
        loadGroupHistory(groupId)
        connectChat(xmppAuthId, chatRoomId)
    }

    fun updateGroupData(groupNewData: UserGroupData) {
        groupData = groupNewData
    }

    fun sendGroupMessage(message: String, messageType: String) {
        sendMessage(message, messageType)
    }

    /** Sends to the group's chat; its members are told as from ChatFragment's group chat. */
    override fun sendMessage(message: String, messageType: String) {
        ChatUtilSend.sendMessage(this, message, messageType, chatRoomId, databaseReference,
            ChatFragment.ChatType.PRIVATE_GROUP_CHAT, null, groupId, null, false, null)
    }
}
