/*
 * Routes each value emitted by a repository flow into one of the view model's result holders. The
 * holder is chosen by the index fixed at construction. The view model creates one collector per
 * request and passes it to collect, so the same index decides the target for every value that flow
 * emits. The collector keeps no other state.
 */
package org.jalnefen.inputmethod.payboard.mvvm.viewmodel;

import com.elrevik.common.rest.ApiError;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class Adda91BusinessFlowCollector implements FlowCollector {

    /**
     * Selects the target holder: 0 to 9 map to fixed fields, and any other value falls through to
     * userBidList. The view model passes 10 for the user bid list.
     */
    public final int index;
    public final Adda91BusinessViewModel viewModel;

    public Adda91BusinessFlowCollector(Adda91BusinessViewModel adda91BusinessViewModel, int index) {
        this.index = index;
        this.viewModel = adda91BusinessViewModel;
    }

    /**
     * Writes the value to the chosen holder and returns Unit.INSTANCE so collect carries on with
     * the next emission. Indexes 0 and 1 use postValue because those two targets are LiveData,
     * which can be posted from any thread. The other targets are state flows, which are set
     * directly.
     */
    public final Object dispatch(ApiError state, Continuation<? super Unit> $completion) {

        switch (index) {
            case 0:
                viewModel.checkBiddingResult.postValue(state);
                break;
            case 1:
                viewModel.createBiddingResult.postValue(state);
                break;
            case 2:
                viewModel.bidList.setValue(state);
                break;
            case 3:
                viewModel.biddingDetail.setValue(state);
                break;
            case 4:
                viewModel.businessData.setValue(state);
                break;
            case 5:
                viewModel.checkInDetail.setValue(state);
                break;
            case 6:
                viewModel.metaShopDetail.setValue(state);
                break;
            case 7:
                viewModel.metaShopsSelling.setValue(state);
                break;
            case 8:
                viewModel.nftList.setValue(state);
                break;
            case 9:
                viewModel.ownershipRenew.setValue(state);
                break;
            default:
                viewModel.userBidList.setValue(state);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object value, Continuation $completion) {
        // Every branch casts to ApiError and calls dispatch the same way, so the target is chosen
        // only inside dispatch. A value that is not an ApiError fails the cast with a
        // ClassCastException.
        switch (index) {
            case 0:
                return dispatch((ApiError) value, $completion);
            case 1:
                return dispatch((ApiError) value, $completion);
            case 2:
                return dispatch((ApiError) value, $completion);
            case 3:
                return dispatch((ApiError) value, $completion);
            case 4:
                return dispatch((ApiError) value, $completion);
            case 5:
                return dispatch((ApiError) value, $completion);
            case 6:
                return dispatch((ApiError) value, $completion);
            case 7:
                return dispatch((ApiError) value, $completion);
            case 8:
                return dispatch((ApiError) value, $completion);
            case 9:
                return dispatch((ApiError) value, $completion);
            default:
                return dispatch((ApiError) value, $completion);
        }
    }
}
