package org.jalnefen.inputmethod.payboard.architecture.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.DaldeNixResponse
import com.elrevik.common.models.mini_app.MiniAppFeedResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.payboard.architecture.repository.MiniAppFragmentRepo

/**
 * Holds no state of its own; every method forwards to the repository on the IO dispatcher.
 */
class MiniAppFragmentViewModel(private val repository: MiniAppFragmentRepo) : ViewModel() {

    /**
     * Each call runs the repository on Dispatchers.IO and suspends the caller until the repository
     * returns its LiveData, so callers on the main thread are not blocked.
     */
    suspend fun getSpotlightMiniApp(): LiveData<MiniAppModel> = withContext(Dispatchers.IO) {
        repository.getSpotlightMiniApp()
    }

    /**
     * The response body is passed through unparsed.
     */
    suspend fun addToHome(appId: Long): LiveData<ResponseBody> = withContext(Dispatchers.IO) {
        repository.addToHome(appId)
    }

    suspend fun notForMe(appId: Long): LiveData<ResponseBody> = withContext(Dispatchers.IO) {
        repository.notForMe(appId)

    }

    suspend fun getMiniAppFeedList(): LiveData<MiniAppFeedResponse> =
        withContext(Dispatchers.IO) {
            repository.getMiniAppFeedList()

        }

    suspend fun getDaldeNixList(): LiveData<DaldeNixResponse> =
        withContext(Dispatchers.IO) {
            repository.getDaldeNixList()
        }
}
