/*
 * Scrolls the message list to a message position, marks it highlighted and redraws only that row.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

internal class ChatFragmentOnViewCreated19(
    private val fragment: ChatFragment
) : (Int?) -> Unit {

    override fun invoke(p1: Int?) {
        // Null, negative or out-of-range positions are ignored; with 5 messages, only 0 to 4 pass.
        if (
            p1 == null
            || p1 < 0
            || p1 >= fragment.viewModel.messages.size
        ) return

        if (fragment.binding?.messageList == null) return

        fragment.binding?.messageList?.smoothScrollToPosition(p1)

        fragment.messageAdapter?.highlightedPosition = p1

        fragment.messageAdapter?.notifyItemChanged(p1)
    }
}
