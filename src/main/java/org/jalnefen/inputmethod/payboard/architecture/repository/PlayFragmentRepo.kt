/*
 * Loads the play-tab games list through ApiService on Dispatchers.IO and publishes it to
 * gameAppsList. getGameAppsList also returns that same LiveData so the caller can observe it.
 */
package org.jalnefen.inputmethod.payboard.architecture.repository

import androidx.lifecycle.MutableLiveData
import com.elrevik.common.models.GameListResponse
import com.elrevik.common.rest.ApiService
import com.elrevik.common.rest.SafeApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class PlayFragmentRepo(
    private val api: ApiService
) : SafeApiRequest() {
    val gameAppsList = MutableLiveData<GameListResponse>()

    suspend fun getGameAppsList() = withContext(Dispatchers.IO) {
        apiGetDaldeNixList()
        // Because postValue delivers on the main thread later, the returned LiveData may not hold
        // the new list yet.
        return@withContext gameAppsList
    }

    /** The games list under the name {@code PlayFragmentViewModel} calls. */
    suspend fun fetchDaldeNix() = getGameAppsList()

    private suspend fun apiGetDaldeNixList() {
        val data = apiRequest(PayBoardIndicApplication.getInstance()) {
            api.fetchPlayTabGames()
        }
        gameAppsList.postValue(data)
    }
}
