package org.jalnefen.inputmethod.payboard.firebasechat

import org.jalnefen.inputmethod.payboard.utils.AppUtils3

/**
 * Callback used by ChatUtilSend's sendMessage. Schedules a task on the child of the
 * "message_count" reference keyed by [AppUtils3.getSyncedDate].
 */
internal object ChatUtilSendCompanionSendMessage4 : kotlin.jvm.functions.Function1<Void?, Unit> {
    override fun invoke(value: Void?) {
        // Looks up the "message_count" node, then its child for the synced date, so each day's
        // count is kept under its own key.
        val document = m6.f_2.a().c("message_count")
        val child = document.h(AppUtils3.getSyncedDate())
        val completion = b6.e()
        u6.p_2.d(child.b)
        child.a.m(m6.c_2(0, child, true, completion))
    }
}
