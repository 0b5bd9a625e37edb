/*
 * When invoked, starts an asynchronous contact fetch with the fragment's context and the flag
 * false.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import org.jalnefen.inputmethod.payboard.utils.AppUtils

class PaySearchFragmentOnRequestPermissionsResult1(private val fragment: PaySearchFragment) {
    operator fun invoke() {
        // requireContext throws if the fragment is not attached.
        AppUtils.fetchContactsAsync(fragment.requireContext(), false)
    }
}
