package org.jalnefen.inputmethod.payboard.firebasechat

import com.google.firebase.database.FirebaseDatabase
import org.jalnefen.inputmethod.payboard.utils.AppUtils3

/**
 * Callback used by ChatUtilSend's sendMessage. Schedules a task on the child of the
 * "message_count" reference keyed by [AppUtils3.getSyncedDate]: the day is marked as one with a
 * message sent (the database's setValue).
 */
internal object ChatUtilSendCompanionSendMessage4 : kotlin.jvm.functions.Function1<Void?, Unit> {
    override fun invoke(value: Void?) {
        // Looks up the "message_count" node, then its child for the synced date, so each day's
        // count is kept under its own key.
        val document = FirebaseDatabase.getInstance().getReference("message_count")
        val child = document.child(AppUtils3.getSyncedDate())
        child.setValue(true)
    }
}
