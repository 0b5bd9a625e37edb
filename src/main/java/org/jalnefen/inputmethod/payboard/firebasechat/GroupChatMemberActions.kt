/*
 * Carries out member-list actions for a GroupChatActivity by calling back into it. Editing and
 * removing each fill a GroupActionMessage, turn it into JSON with Gson and send it through
 * sendGroupMessage. Leaving only passes the group id on.
 */
package org.jalnefen.inputmethod.payboard.firebasechat

import com.google.gson.Gson
import com.elrevik.common.models.chat.model.ChatGroupMembers
import com.elrevik.common.models.chat.model.ChatMessageType
import com.elrevik.common.models.chat.model.GroupActionMessage
import com.elrevik.common.models.chat.model.GroupActionType
import com.elrevik.common.models.chat.model.UserGroupData
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.utils.LocalDB
import org.jalnefen.inputmethod.payboard.utils.AppUtils

class GroupChatMemberActions(private val activity: GroupChatActivity) :
    MemberListAdapter.GroupMemberAction {


    override fun addMemberMembers(items: List<ChatGroupMembers>) {

    }

    override fun makeAdminMember(member: ChatGroupMembers, position: Int) {

    }

    override fun leaveGroup() {
        activity.leavePublicGroupLeaveOf(activity.groupId)
    }

    /**
     * Applies the new group data and refreshes the image and title before anything is sent.
     * editType becomes the inner message type, while the outer type is always GROUP_EDIT_PROFILE.
     */
    override fun editGroup(groupNewData: UserGroupData, editType: String) {
        activity.updateGroupData(groupNewData)
        activity.setImageTitleOf()
        val groupActionMessage = GroupActionMessage()
        groupActionMessage.chatMessageType = editType
        // For an edit, the current user is recorded as both the object and the actor.
        groupActionMessage.objectName = AppUtils.getUserName()
        groupActionMessage.actorName = AppUtils.getUserName()
        groupActionMessage.userId =
            LocalDB.getInstance().getUserId(PayBoardIndicApplication.getInstance())
        groupActionMessage.updateVCode = groupNewData.updateVCode
        activity.sendGroupMessage(
            Gson().toJson(groupActionMessage),
            ChatMessageType.GROUP_EDIT_PROFILE.getMessageType()
        )
    }

    override fun removeMember(member: ChatGroupMembers, position: Int) {
        val groupActionMessage = GroupActionMessage()
        groupActionMessage.chatMessageType =
            GroupActionType.GROUP_REMOVE.getMessageType()
        // Here the object is the removed member and userId is that member's hashId, not the local
        // user's id as in editGroup.
        groupActionMessage.objectName = member.name
        groupActionMessage.actorName = AppUtils.getUserName()
        groupActionMessage.userId = member.hashId
        activity.sendGroupMessage(
            Gson().toJson(groupActionMessage),
            ChatMessageType.GROUP_REMOVE.getMessageType()
        )
    }
}
