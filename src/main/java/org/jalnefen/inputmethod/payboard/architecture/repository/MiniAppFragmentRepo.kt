/*
 * Loads mini-app data (the categorised list, paged feed, merchandise and favourites) and records
 * spotlight choices through ApiService, publishing each result to its own MutableLiveData. Each
 * public suspend method switches to Dispatchers.IO and calls a private method that wraps one API
 * call in apiRequest with the application instance, then posts the result. The public methods
 * return Unit, so callers must observe the LiveData fields to get data. Feed entries and the
 * favourites body are parsed here before they are posted.
 */
package org.jalnefen.inputmethod.payboard.architecture.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.elrevik.common.models.DaldeNixChatResponse
import com.elrevik.common.models.DaldeNixResponse
import com.elrevik.common.models.ProductLiteDTO
import com.elrevik.common.models.mini_app.MerchandiseMiniAppModel
import com.elrevik.common.models.mini_app.MiniAppFeedResponse
import com.elrevik.common.models.mini_app.MiniAppFeedViewType
import com.elrevik.common.models.spotlight.SpotlightUserChoiceModel
import com.elrevik.common.models.spotlight.UserAction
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
     * Each field holds the latest result of one call, set with postValue because the work runs on
     * IO; if several posts happen before the main thread runs, observers see only the last.
     */
    val daldeNixList = MutableLiveData<DaldeNixResponse>()
    /**
     * Add-to-home and not-for-me hit the same updateSpotlightChoice endpoint but post to separate
     * fields, so an observer can tell which action finished.
     */
    val addToHomeResult = MutableLiveData<ResponseBody>()
    val notForMeResult = MutableLiveData<ResponseBody>()
    val miniAppFeed = MutableLiveData<MiniAppFeedResponse>()
    val merchandise = MutableLiveData<List<MerchandiseMiniAppModel>>()
    val favouriteDaldeNix = MutableLiveData<DaldeNixChatResponse>()

    suspend fun getDaldeNixList() = withContext(Dispatchers.IO) { apiGetDaldeNixList() }

    suspend fun addToHome(appCategoryId: Long) =
        withContext(Dispatchers.IO) { apiAddToHome(appCategoryId) }

    suspend fun notForMe(appCategoryId: Long) =
        withContext(Dispatchers.IO) { apiNotForMe(appCategoryId) }

    suspend fun getFavouriteDaldeNixList() =
        withContext(Dispatchers.IO) { apigetFavouriteDaldeNixList() }

    /**
     * The page and defaultLayout values are passed unchanged to fetchMiniAppFeeds; each page's
     * response replaces the previous value of miniAppFeed.
     */
    suspend fun getMiniAppFeedList(page: Int, defaultLayout: Boolean) =
        withContext(Dispatchers.IO) { apiGetMiniAppFeedList(page, defaultLayout) }

    suspend fun getMiniAppMerchandise() = withContext(Dispatchers.IO) { apiGetMiniAppMerchandise() }

    private suspend fun apiAddToHome(appCategoryId: Long) {
        val data = apiRequest(PayBoardIndicApplication.getInstance()) {
            api.updateSpotlightChoice(SpotlightUserChoiceModel(appCategoryId, UserAction.ADD_TO_HOME))
        }
        addToHomeResult.postValue(data)
    }

    private suspend fun apiNotForMe(appCategoryId: Long) {
        val data = apiRequest(PayBoardIndicApplication.getInstance()) {
            api.updateSpotlightChoice(SpotlightUserChoiceModel(appCategoryId, UserAction.NOT_FOR_ME))
        }
        notForMeResult.postValue(data)
    }

    private suspend fun apiGetDaldeNixList() {
        val data = apiRequest(PayBoardIndicApplication.getInstance()) { api.fetchCategorySpecificApps(MINI_APP_LIST_TYPE) }
        daldeNixList.postValue(data)
    }

    private suspend fun apiGetMiniAppFeedList(page: Int, defaultLayout: Boolean) {
        val data = apiRequest(PayBoardIndicApplication.getInstance()) {
            api.fetchMiniAppFeeds(page, defaultLayout)
        }

        // Product entries carry their product as a JSON string; parse it into the model.
        data.miniAppFeedList.forEach { feedModel ->
            if (feedModel.viewType == MiniAppFeedViewType.PRODUCT) {
                // A parse failure is only printed: that entry keeps its previous productLiteDTO,
                // the loop goes on, and the feed is still posted.
                try {
                    val jsonParser = Gson()
                    feedModel.productLiteDTO = jsonParser.fromJson(
                        feedModel.jsonDataString,
                        ProductLiteDTO::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Entries are changed in place before posting, so observers receive product models that
        // are already parsed.
        miniAppFeed.postValue(data)
    }

    /**
     * Unlike the other calls, this endpoint yields a raw ResponseBody, which is decoded here
     * instead of arriving as a typed model.
     */
    private suspend fun apigetFavouriteDaldeNixList() {
        val responseBody = apiRequest(PayBoardIndicApplication.getInstance()) {
            api.fetchChatToolbarDaldeNix()
        }
        val jsonParser = Gson()
        favouriteDaldeNix.postValue(
            jsonParser.fromJson(
                responseBody!!.string(),
                DaldeNixChatResponse::class.java
            )
        )
    }

    private suspend fun apiGetMiniAppMerchandise() {
        val data = apiRequest(PayBoardIndicApplication.getInstance()) {
            api.fetchMiniAppMerchandise()
        }
        merchandise.postValue(data)
    }

    companion object {
        /**
         * The {type} of PayBoard/rest/application/categorySpecificByUserHashId/{type} for the
         * full categorised mini-app list (no caller in the code names another value).
         */
        const val MINI_APP_LIST_TYPE = 0
    }
}
