/*
 * Reacts to a nullable chat message. lockedRecordingView is always cleared, and a null message
 * also empties the reply layouts of the chat screen and the audio-recording view.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import com.elrevik.common.models.chat.model.FBChatMessage

internal class ChatFragmentOnViewCreated18(
    private val fragment: ChatFragment
) : (FBChatMessage?) -> Unit {

    override fun invoke(p1: FBChatMessage?) {
        fragment.lockedRecordingView = null

        // A non-null message leaves both reply layouts untouched; only lockedRecordingView is
        // reset.
        if (p1 == null) {
            if (fragment.binding?.chatScreen?.replyLayout != null && fragment.binding != null) {
                fragment.binding?.chatScreen?.replyLayout?.removeAllViews()
            }
        }

        if (p1 == null) {
            if (fragment.binding?.audioRecording?.replyLayout != null && fragment.binding != null) {
                fragment.binding?.audioRecording?.replyLayout?.removeAllViews()
            }
        }

    }
}
