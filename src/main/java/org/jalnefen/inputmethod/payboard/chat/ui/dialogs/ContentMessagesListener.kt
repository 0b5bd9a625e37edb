package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

/** Keeps PostCommentsDialog's msgCount at the number of comments stored under the post. */
class ContentMessagesListener(private val dialog: PostCommentsDialog) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        dialog.msgCount = snapshot.children.count()
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
