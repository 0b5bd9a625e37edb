/*
 * Sends a daily-task claim through the inherited apiRequest wrapper on the IO dispatcher and
 * publishes the reply through one LiveData that every loadData call returns.
 */
package org.jalnefen.inputmethod.payboard.mvvm.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elrevik.common.models.EncModel
import com.elrevik.common.models.dailytask.DailyTaskClaimResponse
import com.elrevik.common.rest.ApiService
import com.elrevik.common.rest.SafeApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class DailyTaskClaimRepository(private val myApi: ApiService) : SafeApiRequest() {


    private val responseBody = MutableLiveData<DailyTaskClaimResponse>()

    private suspend fun fetchData(encModel: EncModel) {
        val dailyTasksClaimResponse = apiRequest(PayBoardIndicApplication.getInstance()) { myApi.updateDailyTask(encModel) }
        // postValue sets the value on the main thread later, so right after loadData returns, the
        // LiveData may still hold no value or an earlier reply.
        responseBody.postValue(dailyTasksClaimResponse)
    }

    suspend fun loadData(encModel: EncModel) : LiveData<DailyTaskClaimResponse> {
        return withContext(Dispatchers.IO) {
            fetchData(encModel)
            return@withContext responseBody
        }
    }
}
