/*
 * When invoked, starts an asynchronous contact fetch through AppUtils, with the activity as
 * context and the flag set to true.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import androidx.fragment.app.FragmentActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils

class PaySearchFragmentCheckPermissionAndUpload1(private val activity: FragmentActivity) {
    operator fun invoke() {
        activity.let {
            AppUtils.fetchContactsAsync(
                activity, true
            )
        }
    }
}
