/*
 * Routes the success and failure results of several operations back to the screen or adapter that
 * started them, picking the action by the integer kind. Target and payload are untyped and cast
 * per kind, so each caller must pair a kind with matching types or the cast throws
 * ClassCastException. On success the kinds recolor timer views, send a payment message by SMS,
 * send an invite or add the current user to a chat message's unlock list; on failure they fall
 * back to WhatsApp, an invite flagged false, or only closing the progress dialog.
 */
package org.jalnefen.inputmethod.payboard.adda91

import app.receiver.ResultCallback2
import com.money91.R
import com.elrevik.common.models.chat.model.ChatMessageType
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.chat.model.UnlockGiftRewardsToContactResponseParentDTO
import com.elrevik.common.utils.UserPrefs
import org.jalnefen.inputmethod.payboard.utils.merged.h_2
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.PhoneContactFragment
import org.jalnefen.inputmethod.payboard.customwidgets.TimerTextView
import org.jalnefen.inputmethod.payboard.firebasechat.ChatAdapter
import org.jalnefen.inputmethod.payboard.utils.AppUtils3

/**
 * Result callback shared by several screens; [kind] decides how [target] and [payload] are used.
 */
class AddaCallback(
    val kind: Int,
    val target: Any,
    val payload: Any
) : ResultCallback2 {

    /**
     * Kind 0 expects an AddaBiddingDetailFragment with a TimerTextView payload; kind 1 expects an
     * AddaBidderViewHolder plus its timer view, as BiddingListAdapter passes when it starts a
     * row's countdown.
     */
    override fun onSuccess() {
        when (kind) {
            0 -> {
                val fr = target as AddaBiddingDetailFragment
                (fr.binding.tvTimerText as TimerTextView).setTextColor(
                    (payload as TimerTextView).getResources().getColor(R.color.red_f63d3d, null)
                )
            }

            1 -> {
                val view = payload as TimerTextView
                ((target as AddaBidderViewHolder).binding.scratchCard as TimerTextView).setTextColor(
                    view.getResources().getColor(R.color.red_f63d3d, null)
                )
                // The footer bar gets the same red as the timer text, read through the payload
                // view's resources.
                target.binding.footerView.setBackgroundColor(
                    view.getResources().getColor(R.color.red_f63d3d, null)
                )
            }

            2 -> {
                val fragment = target as ChatFragment
                val activityContext = fragment.activity
                // A detached fragment gets no SMS and no chat message. Only entry[0] of the
                // payload list is read, so the list must hold a ConnectionData first.
                if (activityContext != null) {
                    val template = h_2.G(R.string.kyc_message_for_payment, activityContext)
                    val entry = payload as List<*>
                    AppUtils3.sendSms(
                        fragment.activity!!,
                        (entry[0] as ConnectionData).contactNo,
                        template
                    )
                    fragment.sendMessage(template, ChatMessageType.TEXT.getMessageType())
                }
            }

            3 -> {
                // The tracking id comes from the gift-reward response payload; onFailure sends the
                // same invite with false.
                PhoneContactFragment.sendInvite(
                    target as PhoneContactFragment,
                    true,
                    (payload as UnlockGiftRewardsToContactResponseParentDTO).data.trackingId
                )
            }

            else -> {
                // Every kind not listed lands here, so a mistyped kind reaches the
                // ChatAdapter cast.
                val adapter = target as ChatAdapter
                adapter.progressDialog?.dismiss()
                val chatConnection = adapter.chatConnection
                if (chatConnection != null) {
                    val unlockList = chatConnection
                        .child((payload as FBChatMessage).messageKey)
                        .child("unLockList")
                    // The current user's XMPP id is both the key and the value, so a repeated
                    // success writes the same child again rather than adding one.
                    unlockList.child(UserPrefs.getXmppId(PayBoardIndicApplication.getInstance()))
                        .setValue(UserPrefs.getXmppId(PayBoardIndicApplication.getInstance()))
                }
            }
        }
    }

    override fun onFailure() {
        when (kind) {
            0 -> {
            }

            1 -> {
            }

            2 -> {
                val fragment = target as ChatFragment
                val activityContext = fragment.activity
                if (activityContext != null) {
                    val template = h_2.G(R.string.kyc_message_for_payment, activityContext)
                    val entry = payload as List<*>
                    // On failure kind 2 sends the same template to the same number through
                    // WhatsApp and still posts it in the chat.
                    AppUtils3.shareOnWhatsapp(
                        fragment.activity,
                        (entry[0] as ConnectionData).contactNo,
                        template
                    )
                    fragment.sendMessage(template, ChatMessageType.TEXT.getMessageType())
                }
            }

            3 -> {
                PhoneContactFragment.sendInvite(
                    target as PhoneContactFragment,
                    false,
                    (payload as UnlockGiftRewardsToContactResponseParentDTO).data.trackingId
                )
            }

            else -> {
                // Only the dialog is closed; the unlock list is left as it was.
                val adapter = target as ChatAdapter
                adapter.progressDialog?.dismiss()
            }
        }
    }
}
