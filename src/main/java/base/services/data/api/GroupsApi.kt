package base.services.data.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET

/**
 * The group-shopping service's groups of the user (BasketGroupsFragment).
 */
interface GroupsApi {
    /** The signed-in user's basket groups: a JSON list of GroupTabResponse.BasketGroupDetailDTO. */
    @GET("https://shop-api.example/groupShoppingService/get-basket-groups")
    fun getBasketGroups(): Call<ResponseBody>
}
