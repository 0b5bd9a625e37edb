/*
 * Triggers repository loads on viewModelScope and discards their return values: the support drawer
 * request runs once when the view model is built, and a channels request runs on each call.
 */
package org.jalnefen.inputmethod.payboard.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.jalnefen.inputmethod.payboard.mvvm.repository.SupportRepository

class GenericComposeViewModel(
    val repository: SupportRepository
) : ViewModel() {

    init {
        viewModelScope.launch {
            repository.getSupportDrawer()
        }
    }

    fun loadTelegramChannels(url: String) {
        viewModelScope.launch {
            repository.getTelegramChannels(url)
        }
    }

}
