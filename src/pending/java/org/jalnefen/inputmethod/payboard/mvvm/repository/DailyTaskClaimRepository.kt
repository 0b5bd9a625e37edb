/*
 * Fetches a daily task claim on the IO dispatcher and hands the result to observers of liveData
 * instead of returning it.
 */
package org.jalnefen.inputmethod.payboard.mvvm.repository

import androidx.lifecycle.MutableLiveData
import com.elrevik.common.models.EncModel
import com.elrevik.common.models.dailytask.DailyTaskClaimResponse
import com.elrevik.common.rest.ApiService
import com.elrevik.common.rest.SafeApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class DailyTaskClaimRepository(myApi: ApiService) : SafeApiRequest() {
    private val api = myApi
    val liveData = MutableLiveData<DailyTaskClaimResponse>()

    private suspend fun fetchData(model: EncModel) {
        val temp = apiRequest(PayBoardIndicApplication.getInstance()) { api.fetchDailyTaskClaim(model) }
        // postValue rather than setValue, since this runs off the main thread; of several quick
        // posts only the latest reaches observers.
        liveData.postValue(temp)
    }

    suspend fun loadData(encModel: EncModel) = withContext(Dispatchers.IO) {
        fetchData(encModel)
    }
}
