package org.jalnefen.inputmethod.payboard.chat.ui.view_models

import com.elrevik.common.models.chat.model.channel_model.ChannelShopCategoryResponse
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The server's shop categories (APIInterface.listShops), added after the built-in ones. */
class ShopsCallback(private val viewModel: ShopListViewModel) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        viewModel.isLoading.value = false
        val body = response.body()
        if (body == null) {
            viewModel.hasError.value = true
            return
        }
        try {
            val categories = Gson().fromJson(body.string(), ChannelShopCategoryResponse::class.java)?.data
            if (categories != null) {
                viewModel.categories.addAll(categories)
                viewModel.categories.changed()
            }
        } catch (e: Exception) {
            viewModel.hasError.value = true
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.isLoading.value = false
        viewModel.hasError.value = true
    }
}
