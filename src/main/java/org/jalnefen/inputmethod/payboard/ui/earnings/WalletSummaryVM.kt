/*
 * Caches the wallet summary list in LiveData for the screen that uses it. An unset or empty cache
 * triggers a repository fetch, and the same LiveData is returned either way so callers can observe
 * it.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevik.common.models.wallet.WalletSummaryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WalletSummaryVM (private val repository: WalletSummaryRepo) : ViewModel() {

    val preSaleData = MutableLiveData<ArrayList<WalletSummaryModel>>()

    // Fetches only when nothing is cached yet
    suspend fun getWalletSummary(url: String?): MutableLiveData<ArrayList<WalletSummaryModel>> {
        return withContext(Dispatchers.IO) {
            if (preSaleData.value == null || preSaleData.value!!.size == 0) {
                // postValue is required off the main thread, so the value arrives later.
                // Repository exceptions pass straight to the caller.
                preSaleData.postValue(repository.getWalletSummaryData(url))
                preSaleData
            } else {
                preSaleData
            }
        }
    }

}
