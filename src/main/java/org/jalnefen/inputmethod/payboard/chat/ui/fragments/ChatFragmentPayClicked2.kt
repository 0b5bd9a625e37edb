/*
 * Receives members picked in ChatSelectMemberDialog and forwards them to the fragment's coin
 * dialog with the stored isPayment flag.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import com.elrevik.common.models.chat.model.ChatMarker
import com.elrevik.common.models.chat.model.ConnectionData
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.ChatSelectMemberDialog

class ChatFragmentPayClicked2(
    private val fragment: ChatFragment,
    private val isPayment: Boolean
) : ChatSelectMemberDialog.GroupMemberListener {

    override fun onMembersSelected(
        members: MutableList<out ChatMarker?>
    ) {
        // Only ConnectionData entries survive; nulls and other ChatMarker kinds are dropped, so
        // the list may be empty.
        fragment.setCoinDialog(
            members.filterIsInstanceTo(ArrayList<ConnectionData>())
            , isPayment
        )
    }

}
