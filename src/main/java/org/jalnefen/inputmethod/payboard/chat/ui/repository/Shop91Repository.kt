/*
 * Wraps ApiService calls for a shop screen: it builds a category list of three fixed entries (all
 * shops, my shops, subscribed) followed by the server's categories, fetches paged shop lists, and
 * reads a user count for a pin code. loadData empties and refills one shared list and returns that
 * same instance, so a later loadData call rebuilds the list a caller already holds.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.repository

import com.google.gson.Gson
import com.money91.R
import com.elrevik.common.models.chat.model.channel_model.ChannelListWraprer
import com.elrevik.common.models.chat.model.channel_model.ChannelShopCategory
import com.elrevik.common.models.chat.model.channel_model.ChannelShopCategoryResponse
import com.elrevik.common.rest.ApiService
import com.elrevik.common.rest.SafeApiRequest
import resources.ResourceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ShopListFragment

class Shop91Repository(private val myApi: ApiService) : SafeApiRequest() {

    /**
     * Shared by loadData and fetchData, and handed out by reference.
     */
    private val categoryList = mutableListOf<ChannelShopCategory>()

    // Loads the shop categories from the server and appends them to the fixed entries
    private suspend fun fetchData() {
        val response = apiRequest(PayBoardIndicApplication.i()) { myApi.getShopCategories() }
        val gson = Gson()
        // A null response throws here, and the error propagates out of loadData.
        val s = response!!.string()
        // The body is parsed by hand into ChannelShopCategoryResponse, and only its data entries
        // are kept.
        val o1 = gson.fromJson(s, ChannelShopCategoryResponse::class.java)
        categoryList.addAll(o1.data)
    }

    private suspend fun fetchShopList(pageIndex: Int, query: String?, categoryId: Int): ChannelListWraprer =
        apiRequest(PayBoardIndicApplication.i()) { myApi.getShopList(pageIndex, query, categoryId) }

    suspend fun getShopesList(
        pageIndex: Int, query: String?, categoryId: Int
    ): ChannelListWraprer = withContext(Dispatchers.IO) {
        fetchShopList(pageIndex, query, categoryId)
    }

    suspend fun loadData(): MutableList<ChannelShopCategory> {
        return withContext(Dispatchers.IO) {
            // Clearing first keeps repeated calls from stacking duplicate entries.
            categoryList.clear()
            categoryList.add(
                ChannelShopCategory(
                    ShopListFragment.CHANNEL_TYPE_ALL_SHOP, ResourceUtils.getString(
                        PayBoardIndicApplication.i(), R.string.all_shop
                    ), ""
                )
            )
            categoryList.add(
                ChannelShopCategory(
                    ShopListFragment.CHANNEL_TYPE_MY_SHOP, ResourceUtils.getString(
                        PayBoardIndicApplication.i(), R.string.my_shop
                    ), ""
                )
            )
            categoryList.add(
                ChannelShopCategory(
                    ShopListFragment.CHANNEL_TYPE_SUBSCRIBED_SHOP, ResourceUtils.getString(
                        PayBoardIndicApplication.i(), R.string.subscribe
                    ), ""
                )
            )

            // Runs after the three adds, so server categories always follow the fixed ones and
            // index 0 is the all-shops entry.
            fetchData()
            categoryList
        }
    }

    /** The number of users at a pin code, as the server counts them (null when it can't say). */
    suspend fun fetchUserCountByPin(pin: String): String? {
        val response = apiRequest(PayBoardIndicApplication.i()) { myApi.fetchUserCountByPin(pin) }
        // Null when the key "count" is absent. A body that is not a JSON object throws
        // JSONException.
        return org.json.JSONObject(response.string()).optString("count", null)
    }
}
