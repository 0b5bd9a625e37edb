package app.chat.util

import android.content.Context
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.models.chat.model.ChatMarker
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.UserGroupData
import java.util.Collections
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.firebasechat.ChatGlobals
import sorting.GroupSortComparator

/**
 * The chat contacts as the app shows them: groups, connections and phone contacts from the local
 * database, gathered into ChatGlobals.items.
 */
class ConnectionRepository {

    companion object {
        @JvmStatic
        fun buildM91Contacts(): ArrayList<ConnectionData> {
            val contacts = arrayListOf<ConnectionData>()
            val database = AppDB.getInstance(PayBoardIndicApplication.getInstance())
            val contactsList = database.phoneContactsDao().allM91PhoneContacts
            contactsList.forEach { phoneContact ->
                val connectionData = ConnectionData()
                connectionData.name = phoneContact.name
                connectionData.contactNo = phoneContact.contactNo
                connectionData.xmppUserId = phoneContact.xAuthId
                // Every row from this query is marked as an M91 user.
                connectionData.isMoney91User = true
                connectionData.image = phoneContact.profile_image
                contacts.add(connectionData)
            }
            return contacts
        }

        @JvmStatic
        fun getAllChatContacts(): ArrayList<ConnectionData> {
            val allContacts = buildM91Contacts()
            val database = AppDB.getInstance(PayBoardIndicApplication.getInstance())
            val connectionList = database.connectionsDataDao().allConnections
            // A contact with a null id is also dropped when any connection has a null id.
            val userIds = ArrayList(connectionList.map { it.xmppUserId })
            val removeList = arrayListOf<ConnectionData>()
            // Contacts that are already stored connections are removed so they are listed only
            // once.
            allContacts.forEach {
                if (userIds.contains(it.xmppUserId)) {
                    removeList.add(it)
                }
            }
            allContacts.removeAll(removeList)
            return allContacts
        }

        @JvmStatic
        fun syncChatContacts(context: Context) {
            val notSupport = arrayListOf<String>()
            // Connections with these ids are left out of the query below.
            notSupport.add("4808fa487cdf5045cc7f867af38ed9c5")
            notSupport.add("c51ce410c124a10e0db5e4b97fc2af39")

            // Cleared first so that repeated syncs don't add duplicate entries.
            ChatGlobals.items.clear()

            //add groups

            val database1 = AppDB.getInstance(PayBoardIndicApplication.getInstance())
            // The list is filled in this order: groups, connections, M91 contacts that are not
            // connections, then other phone contacts. The sort then sets the final order.
            val userGroupDataList = database1.chatGroupDao().allGroup
            ChatGlobals.items.addAll(userGroupDataList)

            val database2 = AppDB.getInstance(PayBoardIndicApplication.getInstance())
            val connections2 = database2.connectionsDataDao().allChatContactWithOut(notSupport)
            ChatGlobals.items.addAll(connections2)

            val connections1 = getAllChatContacts()
            ChatGlobals.items.addAll(connections1)

            val database = AppDB.getInstance(PayBoardIndicApplication.getInstance())
            val phoneContacts = database.phoneContactsDao().noM91PhoneContacts
            ChatGlobals.items.addAll(phoneContacts)

            if (ChatGlobals.items.size > 1) {
                Collections.sort(ChatGlobals.items, GroupSortComparator(14))
            }
            // postValue can be called from a worker thread.
            ChatGlobals.statusLiveData.postValue(true)
        }

        @JvmStatic
        fun removeGroupMarkers(groupId: Long) {
            val removeList = arrayListOf<ChatMarker>()
            // Matches are collected first and removed afterwards, because removing while iterating
            // would throw ConcurrentModificationException.
            ChatGlobals.items.forEach {
                if (it is UserGroupData) {
                    if (it.id == groupId) {
                        removeList.add(it)
                    }
                }
            }
            removeList.forEach {
                ChatGlobals.items.remove(it)
            }
        }
    }
}
