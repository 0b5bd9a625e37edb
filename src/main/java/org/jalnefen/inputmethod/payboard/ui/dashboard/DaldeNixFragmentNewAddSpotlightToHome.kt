/*
 * Observes the add-to-home request for an app, and on failure clears the spotlight progress
 * overlay.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

suspend fun DaldeNixFragmentNew.addSpotlightToHome(appId: Long) =
    try {
        viewModel.addToHome(appId).observe(viewLifecycleOwner, addToHomeObserver)
    } catch (e: Exception) {
        e.printStackTrace()
        hideSpotlightProgress()
    }
