package org.jalnefen.inputmethod.payboard.architecture.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.jalnefen.inputmethod.payboard.architecture.repository.MiniAppFragmentRepo
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.MiniAppViewModel

/**
 * Creates the mini app view model on the given repository.
 */
@Suppress("UNCHECKED_CAST")
class MiniAppFragmentFactory(private val repository: MiniAppFragmentRepo) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MiniAppViewModel(repository) as T
    }
}
