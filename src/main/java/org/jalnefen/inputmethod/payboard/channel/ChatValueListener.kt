package org.jalnefen.inputmethod.payboard.channel

import androidx.recyclerview.widget.RecyclerView
import com.elrevik.common.models.chat.model.channel_model.ChannelContentWrapper
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ChildEventListener
import com.money91.R

/**
 * The newest posts of ChannelGroupFragment's channel, one child each: an added post goes to the end
 * of the list (the first one loaded is where the refresh's older page ends), a changed one is
 * redrawn, a removed one leaves.
 */
class ChatValueListener(private val fragment: ChannelGroupFragment) : ChildEventListener {
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        val content = read(snapshot) ?: return
        if (fragment.contentList.any { it.nodeId == content.nodeId }) {
            return
        }
        fragment.contentList.add(content)
        if (fragment.prevKey.isEmpty()) {
            fragment.prevKey = content.nodeId
        }
        fragment.lastKey = content.nodeId
        fragment.chatAdapter.notifyItemInserted(fragment.contentList.size - 1)
        fragment.view?.findViewById<RecyclerView>(R.id.chatListRV)?.scrollToPosition(fragment.contentList.size - 1)
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        val content = read(snapshot) ?: return
        val index = fragment.contentList.indexOfFirst { it.nodeId == content.nodeId }
        if (index >= 0) {
            fragment.contentList[index] = content
            fragment.chatAdapter.notifyItemChanged(index)
        }
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
        val index = fragment.contentList.indexOfFirst { it.nodeId == snapshot.key }
        if (index >= 0) {
            fragment.contentList.removeAt(index)
            fragment.chatAdapter.notifyItemRemoved(index)
        }
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onCancelled(error: DatabaseError) {
    }

    companion object {
        /** A stored post as the list holds it, its key as its node id (null when it can't be read). */
        @JvmStatic
        fun read(snapshot: DataSnapshot): ChannelContentWrapper? {
            val content = try {
                snapshot.getValue(ChannelContentWrapper::class.java)
            } catch (e: RuntimeException) {
                null
            } ?: return null
            content.nodeId = snapshot.key
            return content
        }
    }
}
