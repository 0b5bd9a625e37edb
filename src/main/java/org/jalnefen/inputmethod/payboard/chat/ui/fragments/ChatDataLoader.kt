/*
 * Refreshes the chat partner or group record held in a shared reference from the app database when
 * the dialog listener asks for chat data. It replaces the element in place, so any holder of the
 * same reference sees the new record.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.UserGroupData
import kotlin.jvm.internal.Ref
import listeners.DialogListener

class ChatDataLoader(val dataRef : Ref.ObjectRef<Any?>, val activity : FragmentActivity, val chatFragment : ChatFragment) : DialogListener {
    override fun onDismiss() {
    }

    override fun loadChatData() {

        // The element's current type picks the DAO. A ConnectionData is fetched again by the
        // fragment's partner id, and a UserGroupData by its own id. Any other value, null
        // included, is left unchanged.
        if (dataRef.element is ConnectionData){
            dataRef.element = AppDB.getInstance(activity).connectionsDataDao().getUsersByXmppId(
                chatFragment.chatPartnerXmppId) as ConnectionData
        }else if (dataRef.element is UserGroupData){
            dataRef.element = AppDB.getInstance(activity).chatGroupDao().getGroupByXmppId((dataRef.element as UserGroupData).id) as UserGroupData
        }
    }
}
