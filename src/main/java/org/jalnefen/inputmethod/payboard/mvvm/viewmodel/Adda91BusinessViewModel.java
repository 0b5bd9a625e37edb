package org.jalnefen.inputmethod.payboard.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.checks.Intrinsics;

import com.elrevik.common.models.adda.BiddingRequestDTO;
import com.elrevik.common.models.adda.CheckBiddingRequestDTO;
import com.elrevik.common.models.adda.MetaShopRequestDTO;
import com.elrevik.common.models.adda.ShopIdDTO;
import com.elrevik.common.rest.UnspecifiedError;

import coroutines.RetrofitProvider;

import kotlinx.coroutines.flow.y0_2;

import org.bouncycastle.jcajce.provider.asymmetric.dh.a_2;
import org.jalnefen.inputmethod.payboard.mvvm.repository.Adda91BusinessRepository;

/**
 * Holds request state for the business screens; each request first pushes an UnspecifiedError and
 * then launches the call in viewModelScope.
 */
public final class Adda91BusinessViewModel extends ViewModel {

    public final Adda91BusinessRepository repository;

    /**
     * Each Alias field refers to the same object as its base field, so writes through either are
     * seen through both.
     */
    public final y0_2 businessData;
    public final y0_2 businessDataAlias;

    public final y0_2 biddingDetail;
    public final y0_2 biddingDetailAlias;

    public final MutableLiveData createBiddingResult;
    public final MutableLiveData checkBiddingResult;

    public final y0_2 bidList;
    public final y0_2 bidListAlias;

    public final y0_2 userBidList;
    public final y0_2 userBidListAlias;

    public final y0_2 nftList;
    public final y0_2 nftListAlias;

    public final y0_2 metaShopDetail;
    public final y0_2 metaShopDetailAlias;

    public final y0_2 metaShopsSelling;
    public final y0_2 metaShopsSellingAlias;

    public final y0_2 checkInDetail;
    public final y0_2 checkInDetailAlias;

    public final y0_2 ownershipRenew;
    public final y0_2 ownershipRenewAlias;

    /**
     * The repository must be non-null; Intrinsics.m checks it before anything is stored.
     */
    public Adda91BusinessViewModel(Adda91BusinessRepository repository) {

        super();
        Intrinsics.m(repository, "repository");

        this.repository = repository;

        y0_2 flow = a_2.u();
        this.businessData = flow;
        this.businessDataAlias = businessData;

        // created but not stored
        flow = a_2.u();

        flow = a_2.u();
        this.biddingDetail = flow;
        this.biddingDetailAlias = biddingDetail;

        // Creation and check results use LiveData rather than the y0_2 holders, and the flow
        // collector posts to them for indexes 0 and 1.
        this.createBiddingResult = new MutableLiveData();


        this.checkBiddingResult = new MutableLiveData();

        flow = a_2.u();
        this.bidList = flow;
        this.bidListAlias = flow;

        flow = a_2.u();
        this.userBidList = flow;
        this.userBidListAlias = flow;

        flow = a_2.u();
        this.nftList = flow;
        this.nftListAlias = flow;

        // created but not stored
        flow = a_2.u();

        // created but not stored
        flow = a_2.u();

        flow = a_2.u();
        this.metaShopDetail = flow;
        this.metaShopDetailAlias = flow;

        flow = a_2.u();
        this.metaShopsSelling = flow;
        this.metaShopsSellingAlias = flow;

        // created but not stored
        flow = a_2.u();

        flow = a_2.u();
        this.checkInDetail = flow;
        this.checkInDetailAlias = flow;

        flow = a_2.u();
        this.ownershipRenew = flow;
        this.ownershipRenewAlias = flow;
    }

    /**
     * Resets businessData with a fresh UnspecifiedError before the launch, so observers see the
     * old result replaced while the request runs.
     */
    public final void getBusinessData(int pageNumber, String sessionKey) {
        UnspecifiedError error = new UnspecifiedError();
        this.businessData.i(error);
        // The trailing 3 and the two nulls leave the context and start arguments at their
        // defaults; the page number and session key pass into the coroutine.
        RetrofitProvider.launch(ViewModelKt.getViewModelScope(this), null, null,
                new Adda91BusinessViewModel$getBusinessData$1(this, "https://payments.example/pay91/merchant/leaderboard", pageNumber, sessionKey, null), 3);
    }

    public final void getBiddingDetailInfo(long id) {
        UnspecifiedError error = new UnspecifiedError();
        this.biddingDetail.i(error);
        RetrofitProvider.launch(ViewModelKt.getViewModelScope(this), null, null,
                new Adda91BusinessViewModel$getBiddingDetailInfo$1(this, id, null), 3);
    }

    /**
     * postValue is used here, so the reset reaches observers on a later main-thread pass, not at
     * once.
     */
    public final void createBidding(BiddingRequestDTO dto) {
        this.createBiddingResult.postValue(new UnspecifiedError());
        RetrofitProvider.launch(ViewModelKt.getViewModelScope(this), null, null,
                new Adda91BusinessViewModel$createBidding$1(this, dto, null), 3);
    }

    public final void checkBiddingStatus(CheckBiddingRequestDTO dto) {
        this.checkBiddingResult.postValue(new UnspecifiedError());
        RetrofitProvider.launch(ViewModelKt.getViewModelScope(this), null, null,
                new Adda91BusinessViewModel$checkBiddingStatus$1(this, dto, null), 3);
    }

    /**
     * The url must be non-null; the page number is passed through without a range check.
     */
    public final void getBidList(int pageNumber, String url) {
        Intrinsics.m(url, "url");
        UnspecifiedError error = new UnspecifiedError();
        this.bidList.i(error);
        RetrofitProvider.launch(ViewModelKt.getViewModelScope(this), null, null,
                new Adda91BusinessViewModel$getBidList$1(this, url, pageNumber, null), 3);
    }

    /**
     * The url must be non-null, and unlike getBidList no page number is sent.
     */
    public final void getUserBidList(String url) {
        Intrinsics.m(url, "url");
        UnspecifiedError error = new UnspecifiedError();
        this.userBidList.i(error);
        RetrofitProvider.launch(ViewModelKt.getViewModelScope(this), null, null,
                new Adda91BusinessViewModel$getUserBidList$1(this, url, null), 3);
    }

    public final void getNFTList(String url) {
        Intrinsics.m(url, "url");
        UnspecifiedError error = new UnspecifiedError();
        this.nftList.i(error);
        RetrofitProvider.launch(ViewModelKt.getViewModelScope(this), null, null,
                new Adda91BusinessViewModel$getNFTList$1(this, url, null), 3);
    }

    /**
     * Each remaining method pushes a fresh UnspecifiedError and then launches, so repeated calls
     * can run side by side with results arriving in any order.
     */
    public final void getMetaShopsDetailInfo(ShopIdDTO dto) {
        UnspecifiedError error = new UnspecifiedError();
        this.metaShopDetail.i(error);
        RetrofitProvider.launch(ViewModelKt.getViewModelScope(this), null, null,
                new Adda91BusinessViewModel$getMetaShopsDetailInfo$1(this, dto, null), 3);
    }

    public final void getMetaShopsSelling(MetaShopRequestDTO dto) {
        UnspecifiedError error = new UnspecifiedError();

        this.metaShopsSelling.i(error);
        RetrofitProvider.launch(ViewModelKt.getViewModelScope(this), null, null,
                new Adda91BusinessViewModel$getMetaShopsSelling$1(this, dto, null), 3);
    }

    public final void getBusinessDetailCheckInInfo(long id) {
        UnspecifiedError error = new UnspecifiedError();
        this.checkInDetail.i(error);
        RetrofitProvider.launch(ViewModelKt.getViewModelScope(this), null, null,
                new Adda91BusinessViewModel$getBusinessDetailCheckInInfo$1(this, id, null), 3);
    }

    public final void getOwnershipRenew(ShopIdDTO dto) {
        UnspecifiedError error = new UnspecifiedError();
        this.ownershipRenew.i(error);
        RetrofitProvider.launch(ViewModelKt.getViewModelScope(this), null, null,
                new Adda91BusinessViewModel$getOwnershipRenew$1(this, dto, null), 3);
    }
}
