/*
 * Sends each ApiError from a staking repository flow into one of three StakeRoviViewModel state
 * flows, chosen by the fixed index.
 */
package org.jalnefen.inputmethod.payboard.mvvm.viewmodel;

import com.elrevik.common.rest.ApiError;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class StakeRoviFlowCollector implements FlowCollector {

    /**
     * 0 writes roviStakeData, 1 writes roviStake, and any other value writes roviUnStake. The view
     * model uses 2 for unstaking.
     */
    public final int index;
    public final StakeRoviViewModel viewModel;

    public StakeRoviFlowCollector(StakeRoviViewModel stakeRoviViewModel, int index) {
        this.index = index;
        this.viewModel = stakeRoviViewModel;
    }

    public final Object dispatch(ApiError state, Continuation<? super Unit> $completion) {
        switch (index) {
            case 0:
                viewModel.roviStakeData.setValue(state);
                break;
            case 1:
                viewModel.roviStake.setValue(state);
                break;
            default:
                viewModel.roviUnStake.setValue(state);
                break;
        }
        // Returning Unit.INSTANCE tells collect the value was handled, so it can wait for the next
        // one.
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object value, Continuation $completion) {
        // Every branch casts to ApiError and calls dispatch alike; a value of another type fails
        // the cast.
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
