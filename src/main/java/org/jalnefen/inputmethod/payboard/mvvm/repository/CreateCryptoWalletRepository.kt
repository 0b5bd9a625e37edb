/*
 * Sends three encrypted crypto-wallet requests (create, change password, recover). Each is a cold
 * Flow that runs its call through the inherited apiRequest helper with the application instance
 * and emits the single ApiError-typed result.
 */
package org.jalnefen.inputmethod.payboard.mvvm.repository

import com.elrevik.common.models.EncModel
import com.elrevik.common.rest.ApiError
import com.elrevik.common.rest.ApiService
import com.elrevik.common.rest.SafeApiRequestWithSealedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class CreateCryptoWalletRepository(private val api: ApiService) :
    SafeApiRequestWithSealedResponse() {

    fun createWallet(encData: EncModel): Flow<ApiError> =
        flow {
            val response =
                apiRequest(PayBoardIndicApplication.getInstance()) { api.createCryptoWallet(encData) }
            emit(response)
        }

    /**
     * Same shape as createWallet; only the endpoint called differs.
     */
    fun changeWalletPassword(encData: EncModel): Flow<ApiError> =
        flow {
            val response =
                apiRequest(PayBoardIndicApplication.getInstance()) { api.changeCryptoWalletPassword(encData) }
            emit(response)
        }

    fun recoverWallet(encData: EncModel): Flow<ApiError> =
        flow {
            val response =
                apiRequest(PayBoardIndicApplication.getInstance()) { api.recoverCryptoWallet(encData) }
            emit(response)
        }
}
