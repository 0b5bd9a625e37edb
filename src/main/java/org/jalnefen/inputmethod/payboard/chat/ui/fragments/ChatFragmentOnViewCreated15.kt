/*
 * Keeps the message list in step with pending uploads whenever a boolean signal arrives. A true
 * value also scrolls the list to the messages.size position.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import com.elrevik.common.models.chat.model.FBUploadChatMessage
import org.jalnefen.inputmethod.payboard.firebasechat.UploadQueue

internal class ChatFragmentOnViewCreated15(
    private val fragment: ChatFragment
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            // Any exception thrown while scrolling is swallowed, so the adapter update below still
            // runs.
            try {

                fragment.binding?.messageList?.scrollToPosition(fragment.viewModel.messages.size)

            } catch (ignored: Exception) {

            }

        }

        // With no adapter there is nothing to refresh. A full notifyDataSetChanged redraws every
        // row for the filtered uploads.
        val adapter = fragment.messageAdapter ?: return

        // Show only the pending uploads that belong to the open chat
        adapter.uploadChats = UploadQueue.pendingMessages
            .filter { it.channelName == adapter.currentChatId } as MutableList<FBUploadChatMessage>
        adapter.notifyDataSetChanged()
    }
}
