/*
 * Fetches help-drawer rows and Telegram channels through ApiService and republishes them as two
 * StateFlows. Each flow starts with an empty list, so collectors get a value before any fetch.
 * Both getters suspend and must run in a coroutine. A failed response or a null body leaves the
 * matching flow unchanged.
 */
package org.jalnefen.inputmethod.payboard.mvvm.repository

import com.elrevik.common.models.app_home.DrawerModel
import com.elrevik.common.models.app_home.TelegramChannelDTO
import com.elrevik.common.rest.ApiService
import com.elrevik.common.rest.SafeApiRequestWithSealedResponse
import kotlinx.coroutines.flow.MutableStateFlow

class SupportRepository(private val myApi: ApiService) : SafeApiRequestWithSealedResponse() {
    /**
     * The help drawer's rows; starts as an empty list until the first successful fetch.
     */
    val supportDrawer = MutableStateFlow(listOf<DrawerModel>())
    val telegramChannels = MutableStateFlow(listOf<TelegramChannelDTO>())

    suspend fun getSupportDrawer() {
        val result = myApi.fetchDrawerHelpMenu()
        if (result.isSuccessful) {
            result.body()?.let {
                supportDrawer.emit(it)
            }
        }
    }

    suspend fun getTelegramChannels(channelType: String) {
        val result = myApi.fetchTelegramChannels(channelType)
        if (result.isSuccessful) {
            result.body()?.let {
                // An empty channel list is ignored, so the flow keeps the last non-empty list
                // instead of clearing it.
                if (it.data.telegramChannelDTOList.isNotEmpty()) {
                    telegramChannels.emit(it.data.telegramChannelDTOList)
                }
            }
        }
    }
}
