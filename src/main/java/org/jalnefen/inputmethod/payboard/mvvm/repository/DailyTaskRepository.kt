/*
 * Fetches the daily task list on the IO dispatcher through the inherited apiRequest wrapper, takes
 * the list out of the response wrapper, and publishes it through one LiveData that every loadData
 * call returns.
 */
package org.jalnefen.inputmethod.payboard.mvvm.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elrevik.common.models.dailytask.DailyTaskResponseWrapper
import com.elrevik.common.models.dailytask.DailyTasksListResponse
import com.elrevik.common.rest.ApiService
import com.elrevik.common.rest.SafeApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class DailyTaskRepository(private val myApi: ApiService) : SafeApiRequest() {


    private val responseBody = MutableLiveData<DailyTasksListResponse>()

    private suspend fun fetchData() {
        val dailyTasksListResponseWrapper: DailyTaskResponseWrapper =
            apiRequest(PayBoardIndicApplication.getInstance()) { myApi.findDailyTasks() }
        // Only the inner list response is posted, not the wrapper. Posting is asynchronous, and a
        // later load replaces the value for every observer of this shared LiveData.
        responseBody.postValue(dailyTasksListResponseWrapper.dailyTasksListResponse)


    }

    suspend fun loadData() : LiveData<DailyTasksListResponse> {
        return withContext(Dispatchers.IO) {
            fetchData()
            return@withContext responseBody
        }

    }

}
