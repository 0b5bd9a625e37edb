package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.content.Intent
import com.elrevik.common.models.chat.model.UserGroupData
import org.jalnefen.inputmethod.payboard.chat.adapter.ChatGroupCallback
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment

/**
 * Rows of the private group list ({@link ChatGroupFragment}): a tapped group opens its chat
 * ("privateGroupChat"), a cleared search shows every stored group again.
 */
class GroupItemClickListener(private val fragment: ChatGroupFragment) : ChatGroupCallback {

    override fun onGroupClick(data: UserGroupData) {
        val activity = fragment.activity ?: return
        val intent = Intent(activity, GenericActivityForFragment::class.java)
        intent.putExtra("FRAGMENT_TO_OPEN", "privateGroupChat")
        intent.putExtra("groupId", data.getId())
        activity.startActivity(intent)
    }

    override fun onSearchCleared() {
        fragment.getListFromDB()
    }
}
