/*
 * Exposes shop and channel lookups by handing each request to the repository and running it on the
 * IO dispatcher, so callers on the main thread do not block on it. The three suspend functions
 * must be called from a coroutine. A fourth method builds a fixed shop channel from an inline JSON
 * literal instead of fetching one.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.view_models

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.elrevik.common.models.chat.model.channel_model.ChannelData
import com.elrevik.common.models.chat.model.channel_model.ChannelListWraprer
import com.elrevik.common.models.chat.model.channel_model.ChannelShopCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jalnefen.inputmethod.payboard.chat.ui.repository.Shop91Repository

class Shop91ViewModel (private val repository: Shop91Repository): ViewModel() {

    /**
     * Returns the repository's result unchanged, including null.
     */
    suspend fun fetchUserCountByPin(pin: String): String? {
        return  withContext(Dispatchers.IO) {
            repository.fetchUserCountByPin(pin)
        }
    }

    /**
     * Passes pageIndex, the nullable query and categoryId straight to the repository without
     * checking them.
     */
    suspend fun getShopesList(
        pageIndex: Int,
        query: String?,
        categoryId: Int
    ):ChannelListWraprer{
        return withContext(Dispatchers.IO) {
            repository.getShopesList(pageIndex,query,categoryId)
        }
    }

    suspend fun loadData(): MutableList<ChannelShopCategory>{
        return withContext(Dispatchers.IO) {
            repository.loadData()
        }
    }

    /**
     * Creates a new Gson and parses the constant JSON on each call, so every call returns a
     * separate ChannelData object.
     */
    fun globalShop() : ChannelData{
        return Gson().fromJson("""{
      "id": 180,
      "name": "Global Shops",
      "description": null,
      "isInputRequired": false,
      "miniApp": null,
      "channelTopicUrl": "CHANNEL-CONTENTS/Global Shops-180",
      "isSubscribed": false,
      "imageUrl": "None",
      "is_verified": "VERIFIED",
      "subscriber_count": 7190,
      "owner": false,
      "categoryList": [
        {
          "id": 8,
          "name": "Shops Near You"
        }
      ],
      "shop": {
        "shop_id": 134,
        "shop_name": "Global Shops",
        "imageUrl": "None",
        "category": {
          "id": 9,
          "name": "City",
          "image_url": null
        },
        "is_verified": "VERIFIED",
        "address": null,
        "city": "Noida",
        "zip_code": null
      }
   }""",ChannelData::class.java)
    }
}
