package app.shared.core.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET

/** The shop list's own calls (chat.ui.fragments.ShopListFragment). */
interface APIInterface {
    /** The shop categories: {data: [ChannelShopCategory]} (ChannelShopCategoryResponse). */
    @GET("PayBoard/rest/channels/shopCategories")
    fun listShops(): Call<ResponseBody>
}
