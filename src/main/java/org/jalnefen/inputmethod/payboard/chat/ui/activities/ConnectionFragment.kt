package org.jalnefen.inputmethod.payboard.chat.ui.activities

import androidx.fragment.app.Fragment
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatGroupFragment

/**
 * The connections screen as a fragment (the fragment form of the older ConnectionActivity): the
 * host of the chat and group lists, which call it back when they resume or change.
 */
open class ConnectionFragment : Fragment() {

    /** Reloads the group lists it holds from the chat database. */
    fun refreshChats() {
        for (child in childFragmentManager.fragments) {
            if (child is ChatGroupFragment && child.view != null) {
                child.getListFromDB()
            }
        }
    }

    fun onChildFragmentResumed() {
        refreshChats()
    }
}
