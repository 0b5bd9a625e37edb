package org.jalnefen.inputmethod.payboard.channel

import android.view.View
import android.widget.RelativeLayout
import com.elrevik.common.custom_views.TextViewLocalized
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.money91.R

/** The whole content node of ChannelGroupFragment's channel: ends the loading state, and says so when it holds no post. */
class FeedValueListener(private val fragment: ChannelGroupFragment) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        val view = fragment.view ?: return
        view.findViewById<RelativeLayout>(R.id.rl_progress_bar)?.visibility = View.GONE
        val empty = !snapshot.children.iterator().hasNext()
        view.findViewById<TextViewLocalized>(R.id.noContent)?.visibility = if (empty) View.VISIBLE else View.GONE
    }

    override fun onCancelled(error: DatabaseError) {
        fragment.view?.findViewById<RelativeLayout>(R.id.rl_progress_bar)?.visibility = View.GONE
    }
}
