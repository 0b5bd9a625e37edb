/*
 * Holds the result state for bidding, shop, check-in, ownership and list requests, each as a state
 * flow or a LiveData. Every request method first resets its holder, then launches a coroutine in
 * viewModelScope. That coroutine collects the repository's flow through an
 * Adda91BusinessFlowCollector whose index names the same holder, so each emitted ApiError lands
 * where the reset happened. Launched jobs are cancelled when the view model is cleared. A repeated
 * call starts a second job without cancelling the first, so whichever job emits last sets the
 * value.
 */
package org.jalnefen.inputmethod.payboard.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import com.elrevik.common.models.adda.BiddingRequestDTO;
import com.elrevik.common.models.adda.CheckBiddingRequestDTO;
import com.elrevik.common.models.adda.MetaShopRequestDTO;
import com.elrevik.common.models.adda.ShopIdDTO;
import com.elrevik.common.rest.UnspecifiedError;

import com.elrevik.common.rest.ApiError;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jalnefen.inputmethod.payboard.mvvm.repository.Adda91BusinessRepository;

public final class Adda91BusinessViewModel extends ViewModel {

    /**
     * Source of every flow the request methods collect; it is set once in the constructor.
     */
    public final Adda91BusinessRepository repository;

    public final MutableStateFlow<ApiError> businessData;
    /**
     * Each Alias field refers to the very same flow object as its partner, so a write through
     * either name is seen through both.
     */
    public final MutableStateFlow<ApiError> businessDataAlias;

    public final MutableStateFlow<ApiError> biddingDetail;
    public final MutableStateFlow<ApiError> biddingDetailAlias;

    /**
     * Holds no value until createBidding posts its reset, since plain MutableLiveData starts
     * empty, unlike the seeded state flows.
     */
    public final MutableLiveData createBiddingResult;
    public final MutableLiveData checkBiddingResult;

    public final MutableStateFlow<ApiError> bidList;
    public final MutableStateFlow<ApiError> bidListAlias;

    public final MutableStateFlow<ApiError> userBidList;
    public final MutableStateFlow<ApiError> userBidListAlias;

    public final MutableStateFlow<ApiError> nftList;
    public final MutableStateFlow<ApiError> nftListAlias;

    public final MutableStateFlow<ApiError> metaShopDetail;
    public final MutableStateFlow<ApiError> metaShopDetailAlias;

    public final MutableStateFlow<ApiError> metaShopsSelling;
    public final MutableStateFlow<ApiError> metaShopsSellingAlias;

    public final MutableStateFlow<ApiError> checkInDetail;
    public final MutableStateFlow<ApiError> checkInDetailAlias;

    public final MutableStateFlow<ApiError> ownershipRenew;
    public final MutableStateFlow<ApiError> ownershipRenewAlias;

    public Adda91BusinessViewModel(Adda91BusinessRepository repository) {

        super();
        // Fails fast with an exception if repository is null, before any flow is built.
        Intrinsics.checkNotNullParameter(repository, "repository");

        this.repository = repository;

        // Seeding with an UnspecifiedError means observers of a state flow always have a current
        // value, even before the first request.
        MutableStateFlow<ApiError> flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());
        this.businessData = flow;
        this.businessDataAlias = businessData;

        // created but not stored
        flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());

        flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());
        this.biddingDetail = flow;
        this.biddingDetailAlias = biddingDetail;

        // Creation and check results use LiveData rather than the state flows, and the flow
        // collector posts to them for indexes 0 and 1.
        this.createBiddingResult = new MutableLiveData();


        this.checkBiddingResult = new MutableLiveData();

        flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());
        this.bidList = flow;
        this.bidListAlias = flow;

        flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());
        this.userBidList = flow;
        this.userBidListAlias = flow;

        flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());
        this.nftList = flow;
        this.nftListAlias = flow;

        // created but not stored
        flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());

        // created but not stored
        flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());

        flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());
        this.metaShopDetail = flow;
        this.metaShopDetailAlias = flow;

        flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());
        this.metaShopsSelling = flow;
        this.metaShopsSellingAlias = flow;

        // created but not stored
        flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());

        flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());
        this.checkInDetail = flow;
        this.checkInDetailAlias = flow;

        flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());
        this.ownershipRenew = flow;
        this.ownershipRenewAlias = flow;
    }

    /**
     * Neither pageNumber nor sessionKey is checked here; both go to the repository together with a
     * fixed endpoint string.
     */
    public final void getBusinessData(int pageNumber, String sessionKey) {
        UnspecifiedError error = new UnspecifiedError();
        this.businessData.setValue(error);
        // Index 4 makes the collector write every result into businessData, the flow reset just
        // above.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> repository.getBusinessData("https://payments.example/pay91/merchant/leaderboard", pageNumber, sessionKey).collect(new Adda91BusinessFlowCollector(this, 4), continuation));
    }

    /**
     * The id is passed to the repository unchanged.
     */
    public final void getBiddingDetailInfo(long id) {
        UnspecifiedError error = new UnspecifiedError();
        this.biddingDetail.setValue(error);
        // Index 3 routes results to biddingDetail.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> repository.getBiddingDetailInfo(id).collect(new Adda91BusinessFlowCollector(this, 3), continuation));
    }

    public final void createBidding(BiddingRequestDTO dto) {
        // The reset uses postValue because this target is LiveData. If the result is posted before
        // the main thread handles the reset, only the result reaches observers.
        this.createBiddingResult.postValue(new UnspecifiedError());
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> repository.createBid(dto).collect(new Adda91BusinessFlowCollector(this, 1), continuation));
    }

    public final void checkBiddingStatus(CheckBiddingRequestDTO dto) {
        this.checkBiddingResult.postValue(new UnspecifiedError());
        // Index 0 routes results to checkBiddingResult, the other LiveData target, which the
        // collector also posts to.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> repository.checkMyBiddingStatus(dto).collect(new Adda91BusinessFlowCollector(this, 0), continuation));
    }

    public final void getBidList(int pageNumber, String url) {
        // url must not be null. The repository takes the url first and the page number second, the
        // reverse of this method's parameter order.
        Intrinsics.checkNotNullParameter(url, "url");
        UnspecifiedError error = new UnspecifiedError();
        this.bidList.setValue(error);
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> repository.getBidList(url, pageNumber).collect(new Adda91BusinessFlowCollector(this, 2), continuation));
    }

    public final void getUserBidList(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        UnspecifiedError error = new UnspecifiedError();
        this.userBidList.setValue(error);
        // Index 10 is not one of the collector's cases, so it reaches the default branch, which
        // writes userBidList.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> repository.getUserBidList(url).collect(new Adda91BusinessFlowCollector(this, 10), continuation));
    }

    public final void getNFTList(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        UnspecifiedError error = new UnspecifiedError();
        this.nftList.setValue(error);
        // Index 8 routes results to nftList.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> repository.getNFTList(url).collect(new Adda91BusinessFlowCollector(this, 8), continuation));
    }

    public final void getMetaShopsDetailInfo(ShopIdDTO dto) {
        UnspecifiedError error = new UnspecifiedError();
        this.metaShopDetail.setValue(error);
        // Index 6 routes results to metaShopDetail.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> repository.getMetaShopDetailInfo(dto).collect(new Adda91BusinessFlowCollector(this, 6), continuation));
    }

    public final void getMetaShopsSelling(MetaShopRequestDTO dto) {
        UnspecifiedError error = new UnspecifiedError();

        this.metaShopsSelling.setValue(error);
        // Index 7 routes results to metaShopsSelling.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> repository.getMetaShopSelling(dto).collect(new Adda91BusinessFlowCollector(this, 7), continuation));
    }

    public final void getBusinessDetailCheckInInfo(long id) {
        UnspecifiedError error = new UnspecifiedError();
        this.checkInDetail.setValue(error);
        // The request goes through getBusinessDetailInfo, but index 5 routes its results to
        // checkInDetail, the flow reset above.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> repository.getBusinessDetailInfo(id).collect(new Adda91BusinessFlowCollector(this, 5), continuation));
    }

    public final void getOwnershipRenew(ShopIdDTO dto) {
        UnspecifiedError error = new UnspecifiedError();
        this.ownershipRenew.setValue(error);
        // Index 9 routes results to ownershipRenew.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> repository.getOwnershipRenewal(dto).collect(new Adda91BusinessFlowCollector(this, 9), continuation));
    }
}
