package org.jalnefen.inputmethod.payboard.channel

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elrevik.common.models.chat.model.channel_model.ChannelContentWrapper
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.money91.R

/**
 * Pull to refresh on ChannelGroupFragment: the page of posts (totalFeedsToLoad) stored before the
 * oldest one shown is put at the top of the list.
 */
class RefreshListener(private val fragment: ChannelGroupFragment, private val database: FirebaseDatabase) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val reference = fragment.firebaseRef
        if (reference == null || fragment.prevKey.isEmpty()) {
            stop()
            return
        }
        reference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val older = ArrayList<ChannelContentWrapper>()
                for (child in snapshot.children) {
                    val key = child.key ?: continue
                    if (key < fragment.prevKey) {
                        ChatValueListener.read(child)?.let { older.add(it) }
                    }
                }
                val page = older.sortedBy { it.nodeId }.takeLast(fragment.totalFeedsToLoad)
                if (page.isNotEmpty()) {
                    fragment.contentList.addAll(0, page)
                    fragment.prevKey = page[0].nodeId
                    fragment.chatAdapter.notifyItemRangeInserted(0, page.size)
                }
                stop()
            }

            override fun onCancelled(error: DatabaseError) {
                stop()
            }
        })
    }

    private fun stop() {
        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)?.isRefreshing = false
    }
}
