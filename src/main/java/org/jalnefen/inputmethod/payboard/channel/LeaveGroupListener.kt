package org.jalnefen.inputmethod.payboard.channel

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.listeners.ApiCallResponseListenerGeneric

/** The answer to leaving a channel (ChannelGroupFragment's switch), tracked. */
class LeaveGroupListener : ApiCallResponseListenerGeneric<Any> {
    override fun onResult(result: Any?) {
        PayBoardIndicApplication.trackEvent("group_leave_success")
    }

    override fun onError() {
        PayBoardIndicApplication.trackEvent("group_leave_failed")
    }
}
