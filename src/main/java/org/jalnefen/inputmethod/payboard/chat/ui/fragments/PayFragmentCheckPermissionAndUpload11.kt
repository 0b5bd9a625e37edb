/*
 * Starts a contact fetch for the activity through AppUtils, passing true as the second argument.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import androidx.fragment.app.FragmentActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils

internal fun PayFragmentCheckPermissionAndUpload11(
    activity: FragmentActivity
) {

    AppUtils.fetchContactsAsync(activity, true)

}
