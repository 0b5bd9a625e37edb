package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.elrevik.common.models.chat.model.channel_model.PostComment
import org.jalnefen.inputmethod.indic.R

/** Adds each comment stored under the post to PostCommentsDialog's list and shows the newest. */
class PostCommentsListener(private val dialog: PostCommentsDialog) : ChildEventListener {
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        val comment = snapshot.getValue(PostComment::class.java) ?: return
        dialog.postCommentList.add(comment)
        dialog.postCommentAdapter.notifyItemInserted(dialog.postCommentList.size - 1)
        dialog.view?.findViewById<RecyclerView>(R.id.commentRV)?.scrollToPosition(dialog.postCommentList.size - 1)
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
