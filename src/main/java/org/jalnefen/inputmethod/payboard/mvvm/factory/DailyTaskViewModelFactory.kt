package org.jalnefen.inputmethod.payboard.mvvm.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.jalnefen.inputmethod.payboard.mvvm.repository.DailyTaskRepository
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.DailyTaskViewModel

/**
 * Creates the daily task view model on the given repository.
 */
@Suppress("UNCHECKED_CAST")
class DailyTaskViewModelFactory(private val repository: DailyTaskRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DailyTaskViewModel(repository) as T
    }
}
