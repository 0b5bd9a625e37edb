/*
 * Writes each ApiError emitted by a wallet repository flow into one of three state flows of
 * CreateCryptoWalletViewModel, picked by the index given at construction.
 */
package org.jalnefen.inputmethod.payboard.mvvm.viewmodel;

import com.elrevik.common.rest.ApiError;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class CreateCryptoWalletFlowCollector implements FlowCollector {

    /**
     * 0 selects changePasswordState, 1 selects createWalletState, and any other value selects
     * recoverWalletState. The view model passes 2 for recovery.
     */
    public final int index;
    public final CreateCryptoWalletViewModel viewModel;

    public CreateCryptoWalletFlowCollector(CreateCryptoWalletViewModel createCryptoWalletViewModel, int index) {
        this.index = index;
        this.viewModel = createCryptoWalletViewModel;
    }

    /**
     * Uses setValue for every branch, because all three targets are state flows. It returns
     * Unit.INSTANCE so the collection continues.
     */
    public final Object dispatch(ApiError state, Continuation<? super Unit> $completion) {
        switch (index) {
            case 0:
                viewModel.changePasswordState.setValue(state);
                break;
            case 1:
                viewModel.createWalletState.setValue(state);
                break;
            default:
                viewModel.recoverWalletState.setValue(state);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object value, Continuation $completion) {
        // All branches cast and dispatch alike, so the target is chosen only in dispatch. A value
        // that is not an ApiError fails the cast.
        switch (index) {
            case 0:
                return dispatch((ApiError) value, $completion);
            case 1:
                return dispatch((ApiError) value, $completion);
            default:
                return dispatch((ApiError) value, $completion);
        }
    }
}
