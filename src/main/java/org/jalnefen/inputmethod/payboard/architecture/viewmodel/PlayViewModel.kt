package org.jalnefen.inputmethod.payboard.architecture.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.elrevik.common.models.GameListResponse
import org.jalnefen.inputmethod.payboard.architecture.repository.PlayFragmentRepo

/** The play tab's games ({@code PlayFragment}), as the play repository loads them. */
class PlayViewModel(private val repository: PlayFragmentRepo) : ViewModel() {

    suspend fun getDaldeNixList(): LiveData<GameListResponse> = repository.getGameAppsList()
}
