/*
 * Wraps the staked-data fetch, stake and unstake calls, each in a cold flow that emits the one
 * result of the inherited apiRequest helper run with the application instance.
 */
package org.jalnefen.inputmethod.payboard.mvvm.repository

import com.elrevik.common.models.wallet.StakeRoviRequestDTO
import com.elrevik.common.rest.ApiService
import com.elrevik.common.rest.SafeApiRequestWithSealedResponse
import kotlinx.coroutines.flow.flow
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class StakeRoviRepository(private val api: ApiService) : SafeApiRequestWithSealedResponse() {

    /**
     * The request runs only when this flow is collected, and runs again on each new collection.
     */
    fun getStakeRoviData() = flow {
        emit(apiRequest(PayBoardIndicApplication.getInstance()) { api.fetchStakedData() })
    }

    fun stakeRovi(stakeRoviRequestDTO: StakeRoviRequestDTO) = flow {
        emit(apiRequest(PayBoardIndicApplication.getInstance()) { api.stakeRovi(stakeRoviRequestDTO) })
    }

    fun unStakeRovi(stakeRoviRequestDTO: StakeRoviRequestDTO) = flow {
        emit(apiRequest(PayBoardIndicApplication.getInstance()) { api.unstakeRovi(stakeRoviRequestDTO) })
    }

}
