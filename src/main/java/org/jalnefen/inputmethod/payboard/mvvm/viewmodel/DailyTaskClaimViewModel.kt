/*
 * Hands the given EncModel to the repository and returns the repository's LiveData of the claim
 * response unchanged.
 */
package org.jalnefen.inputmethod.payboard.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.elrevik.common.models.EncModel
import com.elrevik.common.models.dailytask.DailyTaskClaimResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jalnefen.inputmethod.payboard.mvvm.repository.DailyTaskClaimRepository

class DailyTaskClaimViewModel(private val repository: DailyTaskClaimRepository) : ViewModel() {
    /**
     * Suspends while the repository call runs on the IO dispatcher, keeping that work off the
     * caller's thread.
     */
    suspend fun loadData(encModel: EncModel):LiveData<DailyTaskClaimResponse> = withContext(Dispatchers.IO){
        repository.loadData(encModel)
    }

}
