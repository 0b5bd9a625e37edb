/*
 * Suspends while the phone contacts map is loaded into viewModel.extras and shared app-wide. It
 * then switches to the main thread to push that map into the UI.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.utils.AppUtils

internal suspend fun ChatFragmentRefreshContactList1(fragment: ChatFragment) {

    // This runs on whatever dispatcher the caller uses.
    fragment.viewModel.extras = AppUtils.loadPhoneContactsMap(fragment.activity)

    // The same map is shared app-wide through contactHashMap.
    @Suppress("UNCHECKED_CAST")
    PayBoardIndicApplication.contactHashMap = fragment.viewModel.extras as HashMap<String, String>

    // The UI adapters are touched only on the main thread, after both assignments above finish.
    withContext(Dispatchers.Main) {

        ChatFragmentRefreshContactList11(fragment)
    }

}
