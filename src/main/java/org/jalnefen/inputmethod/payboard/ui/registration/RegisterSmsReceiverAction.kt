package org.jalnefen.inputmethod.payboard.ui.registration

import app.receiver.SmsBroadcastReceiver

/**
 * Function object taking Void?, so the only argument it can get is null.
 */
private object RegisterSmsReceiverAction : (Void?) -> Unit {
    /**
     * Reading the property may trigger SmsBroadcastReceiver initialization.
     */
    override operator fun invoke(it: Void?) {
        // The value is read and discarded.
        SmsBroadcastReceiver.registrationState
    }
}
