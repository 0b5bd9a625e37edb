/*
 * Observes the not-for-me request for an app, and on failure clears the spotlight progress
 * overlay.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

suspend fun DaldeNixFragmentNew.notForMeSpotlight(appId: Long) =
    try {
        viewModel.notForMe(appId).observe(viewLifecycleOwner, notForMeObserver)
    } catch (e: Exception) {
        e.printStackTrace()
        hideSpotlightProgress()
    }
