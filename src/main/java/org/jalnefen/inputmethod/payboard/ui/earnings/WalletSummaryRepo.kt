/*
 * Fetches wallet summary rows from the given URL through ApiService on the IO dispatcher, wrapping
 * the call in SafeApiRequest's apiRequest with the application instance. It then casts the result
 * to WalletSummaryResponse and returns its data list.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import com.elrevik.common.models.wallet.WalletSummaryModel
import com.elrevik.common.models.wallet.WalletSummaryResponse
import com.elrevik.common.rest.ApiService
import com.elrevik.common.rest.SafeApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class WalletSummaryRepo(private val api: ApiService) : SafeApiRequest() {

    // Public Routines

    suspend fun getWalletSummaryData(apiUrl: String?) : ArrayList<WalletSummaryModel> {
        return withContext(Dispatchers.IO) {
            val response = apiRequest(PayBoardIndicApplication.instance) { api.fetchWalletSummary(apiUrl) }
            (response as WalletSummaryResponse).data
        }
    }

}
