/*
 * Runs three repository calls (fetching stake data, staking and unstaking) in viewModelScope and
 * routes each response from the returned flow into one MutableLiveData per call. Each method
 * follows the same path: a catch operator turns an exception thrown upstream into a MessageError,
 * and collect maps each ApiResponseFlow case onto that LiveData. The exceptions are
 * MessageSuccess, whose result is passed to toast, and Loading, which does nothing. Observers
 * therefore read either a result, a message or a MessageError from the same Any-typed LiveData and
 * must check its type.
 */
package org.jalnefen.inputmethod.payboard.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrevik.common.models.wallet.StakeRoviRequestDTO
import com.elrevik.common.rest.MessageError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.jalnefen.inputmethod.payboard.mvvm.repository.StakeRoviRepository

class StakeRoviViewModel(private val repository: StakeRoviRepository) : ViewModel() {

    /**
     * Typed as Any because it carries both successful results and error values such as
     * MessageError.
     */
    val roviStake = MutableLiveData<Any>()
    val roviStakeAlias = MutableLiveData<Any>()
    val roviUnStake = MutableLiveData<Any>()
    val roviUnStakeAlias = MutableLiveData<Any>()

    val stakeRoviData = MutableLiveData<Any>()


    fun getRoviStakeData() {
        viewModelScope.launch {
            // catch sits before collect, so it handles failures from the repository flow but not
            // exceptions thrown inside the collect block.
            repository.getStakeRoviData().catch { e ->
                stakeRoviData.i(MessageError(e.message ?: e.toString(), null))
            }.collect { response ->
                when (response) {
                    is ApiResponseFlow.Success -> {
                        stakeRoviData.i(response.result)
                    }

                    is ApiResponseFlow.MessageSuccess -> {
                        response.result.toast()
                    }

                    is ApiResponseFlow.ErrorMessage -> {
                        stakeRoviData.i(response.message)
                    }

                    is ApiResponseFlow.Error -> {
                        // Error is reported through its toString, so the text observers see
                        // depends on that class's string form.
                        stakeRoviData.i(MessageError(response.toString(), null))
                    }

                    is ApiResponseFlow.Loading -> {

                    }
                }
            }
        }
    }

    fun roviStake(stakeRovi: StakeRoviRequestDTO) {
        viewModelScope.launch {
            // The request object goes straight to the repository. roviUnStake takes the same DTO
            // type for the reverse operation.
            repository.stakeRovi(stakeRovi).catch { e ->
                roviStake.i(MessageError(e.message ?: e.toString(), null))
            }.collect { response ->
                when (response) {
                    is ApiResponseFlow.Success -> {
                        roviStake.i(response.result)
                    }

                    is ApiResponseFlow.MessageSuccess -> {
                        response.result.toast()
                    }

                    is ApiResponseFlow.ErrorMessage -> {
                        roviStake.i(response.message)
                    }

                    is ApiResponseFlow.Error -> {
                        roviStake.i(MessageError(response.toString(), null))
                    }

                    is ApiResponseFlow.Loading -> {

                    }
                }
            }
        }
    }

    fun roviUnStake(stakeRovi: StakeRoviRequestDTO) {
        viewModelScope.launch {
            repository.unStakeRovi(stakeRovi).catch { e ->
                roviUnStake.i(MessageError(e.message ?: e.toString(), null))
            }.collect { response ->
                when (response) {
                    is ApiResponseFlow.Success -> {
                        roviUnStake.i(response.result)
                    }

                    is ApiResponseFlow.MessageSuccess -> {
                        response.result.toast()
                    }

                    is ApiResponseFlow.ErrorMessage -> {
                        roviUnStake.i(response.message)
                    }

                    is ApiResponseFlow.Error -> {
                        roviUnStake.i(MessageError(response.toString(), null))
                    }

                    is ApiResponseFlow.Loading -> {

                    }
                }
            }
        }
    }

}
