package org.jalnefen.inputmethod.payboard.ui.earnings

import com.elrevik.common.models.wallet.WalletSummaryResponse
import com.elrevik.common.rest.ApiService
import com.elrevik.common.rest.SafeApiRequest
import java.io.Serializable
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class WalletSummaryRepo(private val myApi: ApiService) : SafeApiRequest() {

    // Public Routines

    suspend fun getWalletSummaryData(walletType : String): Serializable? {

        val response = apiRequest(application = PayBoardIndicApplication.instance,
            callingFun = { myApi.getWalletSummaryData(walletType) })
        // The cast fails with an exception if the request yields anything other than a
        // WalletSummaryResponse.
        return (response as WalletSummaryResponse).data
    }

}
