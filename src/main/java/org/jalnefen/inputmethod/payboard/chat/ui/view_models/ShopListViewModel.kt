package org.jalnefen.inputmethod.payboard.chat.ui.view_models

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevik.common.models.chat.model.channel_model.ChannelData
import com.elrevik.common.models.chat.model.channel_model.ChannelShopCategory
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import org.jalnefen.inputmethod.payboard.rest.ApiService
import org.jalnefen.inputmethod.payboard.utils.LocalDB
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The shop list's state (ShopListFragment): its categories (the built-in "My shop" and
 * "Subscribe" first, then the server's), the shops of the selected one, page by page from the
 * count already loaded, filtered by searchQuery.
 */
class ShopListViewModel(val appContext: Context) : ViewModel() {
    val categories = ChangingList<ChannelShopCategory>()
    val channels = ChangingList<ChannelData>()
    var selectedCategory: ChannelShopCategory? = null
    var searchQuery: String? = null
    var isCitySelected = false
    val isLoading = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    val hasError = MutableLiveData<Boolean>()
    private var loadGeneration = 0

    /** A list that tells its adapter (which sets onChange) when it has changed. */
    class ChangingList<T> : ArrayList<T>() {
        var onChange: Runnable? = null

        fun changed() {
            onChange?.run()
        }
    }

    /** Loads the shops of a category: from the start when reset, else the next page; search keeps searchQuery. */
    @JvmOverloads
    fun loadShops(category: ChannelShopCategory, reset: Boolean, search: Boolean = false) {
        if (!search && selectedCategory != category) {
            searchQuery = null
        }
        selectedCategory = category
        if (reset) {
            channels.clear()
            channels.changed()
        }
        isLoading.value = true
        hasError.value = false
        val generation = ++loadGeneration
        ApiClient.getClient(appContext).create(ApiService::class.java)
            .getShopList(channels.size, searchQuery, category.id)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (generation != loadGeneration) return
                    isLoading.value = false
                    val body = response.body()
                    if (body == null || selectedCategory != category) {
                        hasError.value = body == null
                        return
                    }
                    try {
                        val json = JsonParser.parseString(body.string()).asJsonObject
                        val gson = Gson()
                        for (e in json.getAsJsonArray("message")) {
                            channels.add(gson.fromJson(e, ChannelData::class.java))
                        }
                        isEmpty.value = channels.isEmpty()
                        channels.changed()
                    } catch (e: Exception) {
                        hasError.value = true
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (generation != loadGeneration) return
                    isLoading.value = false
                    hasError.value = true
                }
            })
    }

    /** The channel of the shops in the user's city (the "Shops in your area" entry). */
    fun toChannel(): ChannelData {
        val city = LocalDB.getInstance().getSavedCityName(appContext)
        return Gson().fromJson(
            """{"id": 180, "name": "Global Shops", "displayName": "Global Shops $city", "isSubscribed": false,
            "channelTopicUrl": "CHANNEL-CONTENTS/Global Shops-180", "categoryList": [],
            "shop": {"shop_id": 134, "shop_name": "Global Shops", "city": ${Gson().toJson(city)}}}""",
            ChannelData::class.java
        )
    }
}
