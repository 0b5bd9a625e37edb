package org.jalnefen.inputmethod.payboard.ui.earnings

import com.elrevik.common.rest.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WalletSummaryRepo(private val api: ApiService) {

    /**
     * Runs the call on the IO dispatcher, so callers may invoke it from the main thread.
     */
    suspend fun getWalletSummaryData(apiUrl: String?) : ArrayList<WalletSummaryModel> {
        return withContext(Dispatchers.IO) {
            api.fetchWalletSummary(apiUrl)
        }
    }




}
