/*
 * Keeps the chat input controls in step with the message field. After each edit it sets the shared
 * typing flag, swaps the send and mic buttons, and shows or hides the attach layout. In private
 * group chats it also passes the last word to the mention list filter. The flag is a
 * Ref.BooleanRef owned by the caller, so the caller sees every write made here.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import kotlin.jvm.internal.Ref
import org.jalnefen.inputmethod.payboard.utils.AppUtils

class MessageInputTextWatcher(
    private val isTyping: Ref.BooleanRef,
    private val fragment: ChatFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Only this callback acts; a null Editable changes nothing.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s == null) {
            return
        }
        if (s.isNotEmpty()) {
            isTyping.element = true
            fragment.binding?.nativeAd?.btnChatSend?.visibility = View.VISIBLE
            fragment.binding?.nativeAd?.btnChatMic?.visibility = View.GONE
            fragment.setAttachLayoutVisible(false, true)


            if (fragment.viewModel.chatType == ChatFragment.ChatType.PRIVATE_GROUP_CHAT) {
                val words: ArrayList<String> = AppUtils.splitWords(s.toString()) as ArrayList<String>

                // Only the last element of the list from splitWords is checked; when it does not
                // match mentionPattern, the input state is reset to false.
                if (words.size > 0) {
                    if (fragment.mentionPattern.matcher(words[words.size - 1])
                            .find()
                    ) {

                        if (fragment.mentionListAdapter != null) {
                            fragment.mentionListAdapter?.filter?.filter(words[words.size - 1])
                        }
                    } else {
                        fragment.updateInputState(false);
                    }
                }
            }
        } else {
            // Cleared text undoes the typing state: mic and attach layout shown again, send
            // hidden.
            isTyping.element = false
            fragment.updateInputState(false)

            fragment.binding?.nativeAd?.btnChatMic?.visibility = View.VISIBLE
            fragment.setAttachLayoutVisible(true, true)
            fragment.binding?.nativeAd?.btnChatSend?.visibility = View.GONE
        }
    }
}
