/*
 * Fetches a category's channel list and discount-group info through ApiService, wrapping each call
 * in the inherited apiRequest. Public suspend functions move to Dispatchers.IO and delegate to
 * private functions that make the request.
 */
package org.jalnefen.inputmethod.payboard.architecture.repository

import com.elrevik.common.models.chat.model.GroupSocialInfoResponseDTO
import com.elrevik.common.models.chat.model.ShoppingGroupChatDTO
import com.elrevik.common.models.chat.model.channel_model.ChannelData
import com.elrevik.common.rest.ApiService
import com.elrevik.common.rest.SafeApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class NewGroupListFragmentRepo(private val myApi: ApiService) : SafeApiRequest() {

    /**
     * Unwraps only the response's message field, which holds the channel list; null when
     * apiRequest yields null.
     */
    private suspend fun apiChannels(categoryId: Int): List<ChannelData>? {
        return apiRequest(PayBoardIndicApplication.getInstance()) {
            myApi.getChannelList(
                type = 0,
                category_id = categoryId
            )
        }?.message
    }

    /**
     * Can be called from any dispatcher, since the request runs on IO.
     */
    suspend fun getChannels(categoryId: Int): List<ChannelData>? {
        return withContext(Dispatchers.IO) { apiChannels(categoryId) }
    }
    private suspend fun apiGetDiscountGroup(groupChatDTO: ShoppingGroupChatDTO):GroupSocialInfoResponseDTO? {
        return apiRequest(PayBoardIndicApplication.getInstance()) {
            myApi.getDiscountGroupInfo(
                groupChatDTO
            )
        }
    }

    /**
     * Returns the whole response object, unlike getChannels.
     */
    suspend fun getDiscountGroupConnections(dto: ShoppingGroupChatDTO): GroupSocialInfoResponseDTO? {
        return withContext(Dispatchers.IO) { apiGetDiscountGroup(dto) }
    }
}
