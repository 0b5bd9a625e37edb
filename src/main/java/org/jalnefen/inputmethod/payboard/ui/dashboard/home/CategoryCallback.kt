package org.jalnefen.inputmethod.payboard.ui.dashboard.home

import com.elrevik.common.models.mallFeed.CategoryNodeDTO
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The listed category's tree (ProductListingFragmentHome): its children fill the subcategory strip. */
class CategoryCallback(private val fragment: ProductListingFragmentHome) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val body = response.body() ?: return
        if (fragment.activity == null) {
            return
        }
        fragment.categoryNodeDTO = Gson().fromJson(body.string(), CategoryNodeDTO::class.java)
        fragment.setSubCategoryAdapter()
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }
}
