package org.jalnefen.inputmethod.payboard.customwidgets

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe a chat message to the right to reply to it: the row springs back and [actions] gets its
 * position (the chat screen's SwipeReplyHandler shows the reply preview).
 */
class SwipeController(private val actions: SwipeControllerActions) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        // The message stays in the list.
        viewHolder.bindingAdapter?.notifyItemChanged(position)
        actions.showReplyUI(position)
    }
}
