/*
 * Applies the mute duration picked in a three-option radio group when the dialog's button is
 * clicked. Action 0 mutes a set of chat markers through AppUtils2.muteAll, and any other action
 * mutes one marker through muteChat. The chosen option stores its MuteDuration in the caller's
 * Ref, calls the listener's onConfirm and logs an event. The dialog closes after every click, even
 * when no option is checked.
 */
package org.jalnefen.inputmethod.payboard.utils

import android.app.Dialog
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import listeners.DialogListener
import com.money91.R
import com.elrevik.common.models.chat.model.ChatMarker
import com.elrevik.common.models.chat.model.channel_model.MuteDuration
import kotlin.jvm.internal.Ref
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

/**
 * payload must be a Set of ChatMarker when action is 0 and a single ChatMarker otherwise; the cast
 * in onClick relies on this.
 */
class MuteDurationClickListener(
    val radioGroup: RadioGroup,
    val durationRef: Ref.ObjectRef<MuteDuration>,
    val context: FragmentActivity,
    val payload: Any,
    val dialogListener: DialogListener,
    val dialog: Dialog,
    val action: Int
) : View.OnClickListener {

    /**
     * The generic mute event is logged before the choice is read, so it is recorded even when
     * nothing is muted.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val markers = payload as Set<ChatMarker>
                PayBoardIndicApplication.logFirebaseEvent("mute_chat_multiple")
                // rb_first, rb_second and rb_third map to eight hours, one week and always. If
                // none is checked, nothing is muted, the Ref keeps its value and onConfirm is not
                // called.
                when (radioGroup.checkedRadioButtonId) {
                    R.id.rb_first -> {
                        durationRef.element = MuteDuration.EIGHT_HOURS
                        // The Ref is set before muting, so the caller can read the chosen duration
                        // once onConfirm runs.
                        AppUtils2.muteAll(MuteDuration.EIGHT_HOURS, context, markers)
                        dialogListener.onConfirm()
                        PayBoardIndicApplication.logFirebaseEvent("mute_eight_hours_multiple")
                    }
                    R.id.rb_second -> {
                        durationRef.element = MuteDuration.ONE_WEEK
                        AppUtils2.muteAll(MuteDuration.ONE_WEEK, context, markers)
                        dialogListener.onConfirm()
                    }
                    R.id.rb_third -> {
                        durationRef.element = MuteDuration.ALWAYS
                        AppUtils2.muteAll(MuteDuration.ALWAYS, context, markers)
                        dialogListener.onConfirm()
                        PayBoardIndicApplication.logFirebaseEvent("mute_always_multiple")
                    }
                }
                // The dialog is dismissed whichever option, if any, was checked.
                dialog.dismiss()
            }
            else -> {
                val marker = payload as ChatMarker
                PayBoardIndicApplication.logFirebaseEvent("mute_chat")
                // This is the same mapping for a single marker, and muteChat always receives true
                // as its last argument here.
                when (radioGroup.checkedRadioButtonId) {
                    R.id.rb_first -> {
                        durationRef.element = MuteDuration.EIGHT_HOURS
                        AppUtils2.muteChat(MuteDuration.EIGHT_HOURS, context, marker, true)
                        dialogListener.onConfirm()
                        PayBoardIndicApplication.logFirebaseEvent("mute_eight_hours")
                    }
                    R.id.rb_second -> {
                        durationRef.element = MuteDuration.ONE_WEEK
                        AppUtils2.muteChat(MuteDuration.ONE_WEEK, context, marker, true)
                        dialogListener.onConfirm()
                        PayBoardIndicApplication.logFirebaseEvent("mute_one_week")
                    }
                    R.id.rb_third -> {
                        durationRef.element = MuteDuration.ALWAYS
                        AppUtils2.muteChat(MuteDuration.ALWAYS, context, marker, true)
                        dialogListener.onConfirm()
                        PayBoardIndicApplication.logFirebaseEvent("mute_always")
                    }
                }
                // The dialog is dismissed whichever option, if any, was checked.
                dialog.dismiss()
            }
        }
    }
}
