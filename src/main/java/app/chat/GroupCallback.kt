package app.chat

/**
 * Told how a request for a chat group ended (`CallbackDispatcher` kind 6): [onSuccess] once the
 * group is stored on the device, [onFailure] otherwise.
 */
interface GroupCallback {
    fun onSuccess()
    fun onFailure()
}
