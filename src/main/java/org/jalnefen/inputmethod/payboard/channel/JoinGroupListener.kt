package org.jalnefen.inputmethod.payboard.channel

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.listeners.ApiCallResponseListenerGeneric

/** The answer to joining a channel (ChannelGroupFragment's switch), tracked. */
class JoinGroupListener : ApiCallResponseListenerGeneric<Any> {
    override fun onResult(result: Any?) {
        PayBoardIndicApplication.trackEvent("group_join_success")
    }

    override fun onError() {
        PayBoardIndicApplication.trackEvent("group_join_failed")
    }
}
