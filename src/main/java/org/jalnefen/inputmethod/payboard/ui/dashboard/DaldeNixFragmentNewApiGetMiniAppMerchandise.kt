/*
 * Observes mini-app merchandise with merchandiseObserver; if starting that request throws, the
 * mini-app list is shown instead of an error.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import org.jalnefen.inputmethod.payboard.utils.MediaUtils

fun DaldeNixFragmentNew.apiGetMiniAppMerchandise() {
    MediaUtils.launchMain {
        try {
            viewModel.getMiniAppMerchandise().observe(viewLifecycleOwner, merchandiseObserver)
        } catch (e: Exception) {
            e.printStackTrace()
            // this to show mini apps
            showDaldeNixList(false)
        }
    }
}
