/*
 * Refreshes selected chat rows from the local database when the dialog is confirmed. Each selected
 * ConnectionData is re-read by its xmppUserId and each UserGroupData by its id, and the fresh
 * object replaces the old one in viewModel.items at the index stored in selectedPositions. Confirm
 * and cancel both clear the selection and redraw the whole list.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.UserGroupData
import listeners.DialogListener

/**
 * Dialog listener for refreshing chat markers
 */
class ChatMarkerRefresher(
    private val chatListFragment: ChatListFragment,
    private val activity: FragmentActivity
) : DialogListener {

    override fun onConfirm() {
        for (chatMarker in chatListFragment.selectedItems) {
            if (chatMarker is ConnectionData) {
                val connectionData = AppDB.getInstance(activity).connectionsDataDao()
                    .getUsersByXmppId(chatMarker.xmppUserId) as ConnectionData
                // Items with no recorded position are skipped; the map is keyed by the selected
                // object itself, so this lookup must run before selectedItems is cleared.
                if (chatListFragment.selectedPositions[chatMarker] != null) {
                    chatListFragment.viewModel.items.set(
                        chatListFragment.selectedPositions[chatMarker]!!,
                        connectionData
                    )
                }
            } else if (chatMarker is UserGroupData) {
                val userGroupData = (chatMarker as UserGroupData)
                val groupData = AppDB.getInstance(activity).chatGroupDao()
                    .getGroupByXmppId(userGroupData.id) as UserGroupData
                if (chatListFragment.selectedPositions[chatMarker] != null) {
                    chatListFragment.viewModel.items.set(
                        chatListFragment.selectedPositions[chatMarker]!!,
                        groupData
                    )
                }
            }
        }
        chatListFragment.selectedItems.clear()
        // A full redraw is used because the replaced rows can sit at any positions in the list.
        chatListFragment.adapter.notifyDataSetChanged()
    }

    override fun onCancel() {
        chatListFragment.selectedItems.clear()
        chatListFragment.adapter.notifyDataSetChanged()
    }
}
