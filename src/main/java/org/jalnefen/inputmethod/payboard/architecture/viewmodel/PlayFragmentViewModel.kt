/*
 * Exposes a single suspend call that returns whatever the play repository's fetch yields.
 */
package org.jalnefen.inputmethod.payboard.architecture.viewmodel

import org.jalnefen.inputmethod.payboard.architecture.repository.PlayFragmentRepo as PlayRepository

class PlayFragmentViewModel(private val repository: PlayRepository) {

    suspend fun getDaldeNixList() = repository.fetchDaldeNix()
}
