/*
 * Collects the repository's flow for one community-creation request into the view model through
 * ApiResultCollector. Any exception in the flow becomes a MessageError on createCommunity instead
 * of propagating.
 */
package org.jalnefen.inputmethod.payboard.mvvm.viewmodel

import com.elrevik.common.models.chat.model.CreateCommunityDTO
import com.elrevik.common.rest.MessageError
import kotlinx.coroutines.flow.catch
import org.jalnefen.inputmethod.payboard.adda91.ApiResultCollector

class CreateCommunityLoader(
    private val viewModel: CreateCommunityViewModel,
    private val community: CreateCommunityDTO
) {
    suspend fun load() {
        return viewModel.repository
            .loadData(community)
            .catch { cause -> viewModel.createCommunity.value = MessageError(cause.message ?: cause.toString(), null) }
            .collect(ApiResultCollector(viewModel, 8))
    }
}
