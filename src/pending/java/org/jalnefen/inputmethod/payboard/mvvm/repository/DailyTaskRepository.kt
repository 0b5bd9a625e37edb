/*
 * Loads the daily task list on the IO dispatcher and publishes only its dailyTasksListResponse
 * field through liveData.
 */
package org.jalnefen.inputmethod.payboard.mvvm.repository

import androidx.lifecycle.MutableLiveData
import com.elrevik.common.models.dailytask.DailyTaskResponseWrapper
import com.elrevik.common.rest.ApiService
import com.elrevik.common.rest.SafeApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class DailyTaskRepository(myApi: ApiService) : SafeApiRequest() {
    // On constructor call we are getting ApiServices initialize
    private val api = myApi
    /**
     * Typed as Any, so observers must cast what they receive themselves.
     */
    val liveData = MutableLiveData<Any>()

    private suspend fun fetchData() {
        val temp = apiRequest(PayBoardIndicApplication.getInstance()) { api.fetchDailyTasks() }.dailyTasksListResponse
        // Posted off the main thread; observers receive it on the main thread.
        liveData.postValue(temp)
    }

    suspend fun loadData() = withContext(Dispatchers.IO) {
        fetchData()
    }
}
