/*
 * Wraps the create-community API call in a cold Flow. Each collection runs the call through the
 * inherited apiRequest with the application instance and emits its single result.
 */
package org.jalnefen.inputmethod.payboard.mvvm.repository

import com.elrevik.common.models.chat.model.CreateCommunityDTO
import com.elrevik.common.rest.ApiService
import com.elrevik.common.rest.SafeApiRequestWithSealedResponse
import kotlinx.coroutines.flow.flow
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class CreateCommunityRepository(val api: ApiService) :
    SafeApiRequestWithSealedResponse() {


    fun loadData(community: CreateCommunityDTO) = flow {
        val status = apiRequest(
            PayBoardIndicApplication.getInstance()
        ) { api.createCommunityGroup(community) }

        emit(status)
    }
}
