/*
 * Swaps the activity's current connection list into the chat adapter on the main thread and
 * redraws every row; it does nothing while chatAdapter is null.
 */
package org.jalnefen.inputmethod.payboard.firebasechat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GroupChatActivity.refreshContactList() {
        val tempList = mConnectionListOf
        withContext(Dispatchers.Main) {
            // Perform UI updates here
            chatAdapter?.let {
                it.contactList = tempList
                it.notifyDataSetChanged()
            }
        }
 }
