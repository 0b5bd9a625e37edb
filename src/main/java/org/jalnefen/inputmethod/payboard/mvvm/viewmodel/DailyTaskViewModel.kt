/*
 * Fetches the daily task list by asking the repository and returning its LiveData unchanged.
 */
package org.jalnefen.inputmethod.payboard.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.elrevik.common.models.dailytask.DailyTasksListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jalnefen.inputmethod.payboard.mvvm.repository.DailyTaskRepository

class DailyTaskViewModel(private val repository: DailyTaskRepository) : ViewModel() {

    /**
     * Takes no arguments; the repository call runs on the IO dispatcher, so it must be called from
     * a coroutine.
     */
    suspend fun loadData():LiveData<DailyTasksListResponse> = withContext(Dispatchers.IO){
        repository.loadData()
    }

}
