/*
 * Handles actions from the group member list. Deleting a group sends a Retrofit request whose
 * result goes to DeleteGroupCallback, and a refresh refetches the details. Edits, blocks and
 * removals each build a GroupActionMessage, serialize it with Gson and send the JSON as a chat
 * message through fragment.sendMessage, tagged with a ChatMessageType. The selection, long-press
 * and member-picking callbacks do nothing.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import callbacks.DeleteGroupCallback
import com.google.gson.Gson
import com.elrevik.common.models.chat.model.ChatGroupMembers
import com.elrevik.common.models.chat.model.ChatMessageType
import com.elrevik.common.models.chat.model.GroupActionMessage
import com.elrevik.common.models.chat.model.GroupActionType
import com.elrevik.common.models.chat.model.UserGroupData
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.UserPrefs
import network.RetrofitProvider
import org.json.JSONObject
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.firebasechat.MemberListAdapter
import org.jalnefen.inputmethod.payboard.utils.AppUtils

class ChatFragmentShowCloseGroupDetails1(private val fragment: ChatFragment) : MemberListAdapter.GroupMemberAction {

    override fun onMemberSelected(item: ChatGroupMembers, nv: Int) {
    }

    override fun onMemberLongPressed(item: ChatGroupMembers, nv: Int) {
    }

    override fun onDeleteGroup() {
        val groupId = fragment.viewModel.chatId

        // enqueue returns at once. DeleteGroupCallback gets the group id read before the request.
        RetrofitProvider.getRetrofit(fragment.activity)
            .create(PayBoardApi::class.java)
            .deleteGroupById(groupId)
            .enqueue(DeleteGroupCallback(fragment, groupId))

    }

    override fun onEditGroup(newData: UserGroupData, actionType: String) {
        // The header is rebound from newData before the edit message is sent.
        fragment.bindGroupHeader(newData)
        val actionMessage = GroupActionMessage()

        actionMessage.chatMessageType = actionType
        // objectName and actorName are both the current user's name. userId is the sender's XMPP
        // auth id, whereas block and remove use the target member's hashId.
        actionMessage.objectName = AppUtils.getUserName()
        actionMessage.actorName = AppUtils.getUserName()
        actionMessage.userId = UserPrefs.getXmppAuthId(PayBoardIndicApplication.getInstance())
        actionMessage.updateVCode = newData.updateVCode
        val msg: String = Gson().toJson(actionMessage)
        // The send type is always GROUP_EDIT_PROFILE, whatever actionType went into the payload.
        fragment.sendMessage(
            msg,
            ChatMessageType.GROUP_EDIT_PROFILE.messageType
        )
    }

    override fun onRefreshDetails() {
        fragment.fetchGroupDetails(fragment.viewModel.chatId)
    }

    override fun onBlockMember(item: ChatGroupMembers, nv: Int) {
        // objectName and userId describe the blocked member, while actorName is the current user.
        val actionMessage = GroupActionMessage()
        actionMessage.chatMessageType = GroupActionType.GROUP_BLOCKED.messageType
        actionMessage.objectName = item.name
        actionMessage.actorName = AppUtils.getUserName()
        actionMessage.userId = item.hashId
        val json = Gson().toJson(actionMessage)
        fragment.sendMessage(
            json,
            ChatMessageType.GROUP_BLOCKED.messageType
        )
    }

    override fun onRemoveMember(item: ChatGroupMembers, nv: Int) {

        // This has the same payload layout as blocking but uses GROUP_REMOVE for both the payload
        // type and the send type.
        val actionMessage = GroupActionMessage()
        actionMessage.chatMessageType = GroupActionType.GROUP_REMOVE.messageType
        actionMessage.objectName = item.name
        actionMessage.actorName = AppUtils.getUserName()
        actionMessage.userId = item.hashId
        val json = Gson().toJson(actionMessage)
        fragment.sendMessage(
            json,
            ChatMessageType.GROUP_REMOVE.messageType
        )

    }

    override fun onMembersPicked(users: MutableList<JSONObject>) {
    }

}
