package org.jalnefen.inputmethod.payboard.architecture.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.elrevik.common.models.DaldeNixChatResponse
import com.elrevik.common.models.DaldeNixResponse
import com.elrevik.common.models.ProductLiteDTO
import com.elrevik.common.models.mini_app.MiniAppFeedResponse
import com.elrevik.common.models.mini_app.MiniAppFeedViewType
import com.elrevik.common.rest.ApiService
import com.elrevik.common.rest.SafeApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class MiniAppFragmentRepo(
    private val api: ApiService
) : SafeApiRequest() {
    /**
     * Results reach callers only through these LiveData fields, and most public functions here
     * return Unit. postValue is used because the work runs on Dispatchers.IO. If several posts
     * land before the main thread runs, observers see only the last one.
     */
    val daldeNixList = MutableLiveData<DaldeNixResponse>()
    val addToHomeResult = MutableLiveData<ResponseBody>()
    val notForMeResult = MutableLiveData<ResponseBody>()
    val miniAppFeed = MutableLiveData<MiniAppFeedResponse>()
    val merchandise = MutableLiveData<List<ProductLiteDTO>>()
    val favouriteDaldeNix = MutableLiveData<DaldeNixChatResponse>()

    suspend fun getDaldeNixList() = withContext(Dispatchers.IO) { apiGetDaldeNixList() }

    suspend fun addToHome(appCategoryId: Long) =
        withContext(Dispatchers.IO) { apiAddToHome(appCategoryId) }

    suspend fun notForMe(appCategoryId: Long) =
        withContext(Dispatchers.IO) { apiNotForMe(appCategoryId) }

    suspend fun getFavouriteDaldeNixList() =
        withContext(Dispatchers.IO) { apigetFavouriteDaldeNixList() }

    suspend fun getMiniAppFeedList(page: Int, defaultLayout: Boolean) =
        withContext(Dispatchers.IO) { apiGetMiniAppFeedList(page, defaultLayout) }

    suspend fun getMiniAppMerchandise() = withContext(Dispatchers.IO) { apiGetMiniAppMerchandise() }

    private suspend fun apiAddToHome(appCategoryId: Long) {
        val data = apiRequest(PayBoardIndicApplication.getInstance()) {
            api.addToHomeResponse(appCategoryId)
        }
        addToHomeResult.postValue(data)
    }

    private suspend fun apiNotForMe(appCategoryId: Long) {
        val data = apiRequest(PayBoardIndicApplication.getInstance()) {
            api.notForMeResponse(appCategoryId)
        }
        notForMeResult.postValue(data)
    }

    private suspend fun apiGetDaldeNixList() {
        val data = apiRequest(PayBoardIndicApplication.getInstance()) { api.daldeNixListResponse() }
        daldeNixList.postValue(data)
    }

    private suspend fun apiGetMiniAppFeedList(page: Int, defaultLayout: Boolean) {
        val data = apiRequest(PayBoardIndicApplication.getInstance()) {
            api.fetchMiniAppFeeds(page, defaultLayout)
        }

        // Product entries carry their product as a JSON string; parse it into the model.
        data.miniAppFeedList.forEach { feedModel ->
            if (feedModel.viewType == MiniAppFeedViewType.PRODUCT) {
                // A failing entry is only logged. Its productLiteDTO stays as it was, and the rest
                // of the page is still posted.
                try {
                    val jsonParser = Gson()
                    feedModel.productLiteDTO = jsonParser.b(
                        ProductLiteDTO::class.java,
                        feedModel.jsonDataString
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Posted after the loop so observers receive the product entries with productLiteDTO
        // already assigned.
        miniAppFeed.postValue(data)
    }

    private suspend fun apigetFavouriteDaldeNixList() {
        val responseBody = apiRequest(PayBoardIndicApplication.getInstance()) {
            api.favouriteDaldeNixResponse()
        }
        val jsonParser = Gson()
        // The !! throws if apiRequest hands back null. string() reads the whole body, which can be
        // consumed only once.
        favouriteDaldeNix.postValue(
            jsonParser.b(
                DaldeNixChatResponse::class.java,
                responseBody!!.string()
            )
        )
    }

    private suspend fun apiGetMiniAppMerchandise() {
        val data = apiRequest(PayBoardIndicApplication.getInstance()) {
            api.fetchMiniAppMerchandise()
        }
        merchandise.postValue(data)
    }
}
