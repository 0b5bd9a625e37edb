package org.jalnefen.inputmethod.payboard.architecture.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.elrevik.common.models.DaldeNixChatResponse
import com.elrevik.common.models.DaldeNixResponse
import com.elrevik.common.models.mini_app.MerchandiseMiniAppModel
import com.elrevik.common.models.mini_app.MiniAppFeedResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.payboard.architecture.repository.MiniAppFragmentRepo

/**
 * Holds no state of its own; every method runs the repository request on the IO dispatcher and
 * hands back the repository LiveData that receives the result.
 */
class MiniAppViewModel(private val repository: MiniAppFragmentRepo) : ViewModel() {

    /**
     * The response body is passed through unparsed.
     */
    suspend fun addToHome(appId: Long): LiveData<ResponseBody> = withContext(Dispatchers.IO) {
        repository.addToHome(appId)
        repository.addToHomeResult
    }

    suspend fun notForMe(appId: Long): LiveData<ResponseBody> = withContext(Dispatchers.IO) {
        repository.notForMe(appId)
        repository.notForMeResult
    }

    suspend fun getMiniAppFeedList(page: Int, cashBackFeed: Boolean): LiveData<MiniAppFeedResponse> =
        withContext(Dispatchers.IO) {
            repository.getMiniAppFeedList(page, cashBackFeed)
            repository.miniAppFeed
        }

    suspend fun getDaldeNixList(): LiveData<DaldeNixResponse> =
        withContext(Dispatchers.IO) {
            repository.getDaldeNixList()
            repository.daldeNixList
        }

    suspend fun getFavouriteDaldeNix(): LiveData<DaldeNixChatResponse> =
        withContext(Dispatchers.IO) {
            repository.getFavouriteDaldeNixList()
            repository.favouriteDaldeNix
        }

    suspend fun getMiniAppMerchandise(): LiveData<List<MerchandiseMiniAppModel>> =
        withContext(Dispatchers.IO) {
            repository.getMiniAppMerchandise()
            repository.merchandise
        }
}
