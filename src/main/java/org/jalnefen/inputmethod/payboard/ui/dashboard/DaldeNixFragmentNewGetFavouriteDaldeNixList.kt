/*
 * Observes the favourite mini apps with favouriteObserver; if starting that request throws, the
 * retry screen shows the exception message.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import org.jalnefen.inputmethod.payboard.utils.MediaUtils

fun DaldeNixFragmentNew.getFavouriteDaldeNixList() {
    MediaUtils.launchMain {
        try {
            viewModel.getFavouriteDaldeNix().observe(viewLifecycleOwner, favouriteObserver)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            showError(e.message ?: "", true)
        }
    }
}
