/*
 * Bridges Adda91BusinessRepository to observers through LiveData. Every public method launches a
 * coroutine in viewModelScope, collects one repository flow, and writes each emitted item, or a
 * MessageError on failure, into its own LiveData field, so callers trigger a method and observe
 * the matching field. Since every field is typed Any, observers must check which of the two they
 * received. Coroutines are cancelled when the ViewModel is cleared, and each call starts a new one
 * without cancelling earlier ones, so overlapping calls on the same field can publish in either
 * order.
 */
package org.jalnefen.inputmethod.payboard.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrevik.common.models.adda.BiddingRequestDTO
import com.elrevik.common.models.adda.CheckBiddingRequestDTO
import com.elrevik.common.models.adda.MetaShopRequestDTO
import com.elrevik.common.models.adda.ShopIdDTO
import com.elrevik.common.rest.MessageError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.jalnefen.inputmethod.payboard.mvvm.repository.Adda91BusinessRepository

class Adda91BusinessViewModel(private val repository: Adda91BusinessRepository) :
    ViewModel() {

    // Each request publishes either the repository result or a MessageError built from the failure.
    val businessData = MutableLiveData<Any>()
    val checkInDetail = MutableLiveData<Any>()
    /**
     * checkBiddingResult and createBiddingResult are the only fields written with postValue; all
     * the others use setValue.
     */
    val checkBiddingResult = MutableLiveData<Any>()
    val createBiddingResult = MutableLiveData<Any>()
    val bidList = MutableLiveData<Any>()
    val biddingDetail = MutableLiveData<Any>()
    val userBidList = MutableLiveData<Any>()
    val ownershipRenew = MutableLiveData<Any>()
    val nftList = MutableLiveData<Any>()
    val metaShopDetail = MutableLiveData<Any>()
    val metaShopsSelling = MutableLiveData<Any>()

    /**
     * offset and query go to the repository unchanged; the ViewModel keeps no paging state, so the
     * caller must track the offset between calls.
     */
    fun getBusinessData(url: String, offset: Int, query: String) {
        // Setting value requires the main thread; viewModelScope runs on the main dispatcher, and
        // collect runs in the launching context, so these assignments are made there.
        viewModelScope.launch {
            // catch only intercepts failures from the upstream flow, not exceptions thrown inside
            // collect. If a failure has a null message, e.toString() is used instead, which yields
            // the exception's class name.
            repository.getBusinessData(url, offset, query)
                .catch { e -> businessData.value = MessageError(e.message ?: e.toString(), null) }
                .collect { businessData.value = it }
        }
    }

    fun getBusinessDetailCheckInInfo(businessId: Long) {
        viewModelScope.launch {
            repository.getBusinessDetailCheckInInfo(businessId)
                .catch { e -> checkInDetail.value = MessageError(e.message ?: e.toString(), null) }
                .collect { checkInDetail.value = it }
        }
    }

    fun getMetaShopsDetailInfo(shopId: ShopIdDTO) {
        viewModelScope.launch {
            repository.getMetaShopsDetailInfo(shopId)
                .catch { e -> metaShopDetail.value = MessageError(e.message ?: e.toString(), null) }
                .collect { metaShopDetail.value = it }
        }
    }

    fun getOwnershipRenew(shopId: ShopIdDTO) {
        viewModelScope.launch {
            repository.getOwnershipRenew(shopId)
                .catch { e -> ownershipRenew.value = MessageError(e.message ?: e.toString(), null) }
                .collect { ownershipRenew.value = it }
        }
    }

    fun getMetaShopsSelling(metaShopRequestDTO: MetaShopRequestDTO) {
        viewModelScope.launch {
            repository.getMetaShopsSelling(metaShopRequestDTO)
                .catch { e -> metaShopsSelling.value = MessageError(e.message ?: e.toString(), null) }
                .collect { metaShopsSelling.value = it }
        }
    }

    fun getNFTList(url: String) {
        viewModelScope.launch {
            repository.getNFTList(url)
                .catch { e -> nftList.value = MessageError(e.message ?: e.toString(), null) }
                .collect { nftList.value = it }
        }
    }

    fun checkBiddingStatus(biddingRequestDTO: CheckBiddingRequestDTO) {
        viewModelScope.launch {
            // postValue schedules delivery on the main thread, so if several values are posted
            // before it runs, observers only receive the last one.
            repository.checkBiddingStatus(biddingRequestDTO)
                .catch { e -> checkBiddingResult.postValue(MessageError(e.message ?: e.toString(), null)) }
                .collect { checkBiddingResult.postValue(it) }
        }
    }

    fun createBidding(biddingRequestDTO: BiddingRequestDTO) {
        viewModelScope.launch {
            repository.createBidding(biddingRequestDTO)
                .catch { e -> createBiddingResult.postValue(MessageError(e.message ?: e.toString(), null)) }
                .collect { createBiddingResult.postValue(it) }
        }
    }

    fun getBidList(url: String, biddingType: Int) {
        viewModelScope.launch {
            repository.getBidList(url, biddingType)
                .catch { e -> bidList.value = MessageError(e.message ?: e.toString(), null) }
                .collect { bidList.value = it }
        }
    }

    fun getBiddingDetailInfo(biddingId: Long) {
        viewModelScope.launch {
            repository.getBiddingDetailInfo(biddingId)
                .catch { e -> biddingDetail.value = MessageError(e.message ?: e.toString(), null) }
                .collect { biddingDetail.value = it }
        }
    }

    /**
     * If the flow emits more than once, each item overwrites userBidList, and an inactive observer
     * receives only the latest value when it becomes active.
     */
    fun getUserBidList(url: String) {
        viewModelScope.launch {
            repository.getUserBidList(url)
                .catch { e -> userBidList.value = MessageError(e.message ?: e.toString(), null) }
                .collect { userBidList.value = it }
        }
    }
}
