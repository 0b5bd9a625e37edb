/*
 * Runs three wallet operations, each collecting a repository Flow for an EncModel on
 * viewModelScope and posting each emitted value, or a MessageError on failure, to that operation's
 * own LiveData. The LiveData are typed Any, so observers must check whether a value is a
 * MessageError. Each call launches its own coroutine, so repeated calls run concurrent collections
 * that feed the same LiveData.
 */
package org.jalnefen.inputmethod.payboard.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrevik.common.models.EncModel
import com.elrevik.common.rest.MessageError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.jalnefen.inputmethod.payboard.mvvm.repository.CreateCryptoWalletRepository

class CreateCryptoWalletViewModel(private val repository: CreateCryptoWalletRepository) :
    ViewModel() {

    val createWalletState = MutableLiveData<Any>()
    fun createWallet(encModel: EncModel) {
        viewModelScope.launch {
            repository.createWallet(encModel)
                .catch {
                    createWalletState.postValue(
                        MessageError(
                            it.message ?: it.toString()
                        )
                    )
                }
                .collect {
                    // postValue is thread-safe, and rapid emissions may be merged so that
                    // observers see only the latest value.
                    createWalletState.postValue(it)
                }
        }
    }

    val recoverWalletState = MutableLiveData<Any>()
    fun recoverWallet(encModel: EncModel) {
        viewModelScope.launch {
            repository.recoverWallet(encModel)
                .catch {
                    recoverWalletState.postValue(
                        MessageError(
                            it.message ?: it.toString()
                        )
                    )
                }
                .collect {
                    recoverWalletState.postValue(it)
                }
        }
    }

    val changePasswordState = MutableLiveData<Any>()
    fun changeWalletPassword(encModel: EncModel) {
        viewModelScope.launch {
            repository.changeWalletPassword(encModel)
                .catch {
                    changePasswordState.postValue(
                        MessageError(
                            it.message ?: it.toString()
                        )
                    )
                }
                .collect {
                    changePasswordState.postValue(it)
                }
        }
    }
}
