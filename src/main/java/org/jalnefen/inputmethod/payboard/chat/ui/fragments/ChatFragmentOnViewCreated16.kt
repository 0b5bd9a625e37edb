/*
 * Delegates straight to AppUtils3's refresh and passes no fragment state.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import org.jalnefen.inputmethod.payboard.utils.AppUtils3

internal fun ChatFragmentOnViewCreated16() {
    AppUtils3.refresh()
}
