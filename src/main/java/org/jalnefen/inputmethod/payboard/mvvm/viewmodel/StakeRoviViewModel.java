/*
 * Holds the results of staking, unstaking and the stake data query in three state flows. Each flow
 * is seeded with UnspecifiedError and paired with an alias field pointing at the same object. Each
 * request method resets its flow, then collects the repository flow in viewModelScope. It collects
 * through a StakeRoviFlowCollector whose index routes results back to that same flow.
 */
package org.jalnefen.inputmethod.payboard.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import com.elrevik.common.models.wallet.StakeRoviRequestDTO;
import com.elrevik.common.rest.UnspecifiedError;

import com.elrevik.common.rest.ApiError;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jalnefen.inputmethod.payboard.mvvm.repository.StakeRoviRepository;

public final class StakeRoviViewModel extends ViewModel {

    public final StakeRoviRepository repository;

    public final MutableStateFlow<ApiError> roviStake;
    public final MutableStateFlow<ApiError> roviStakeAlias;

    public final MutableStateFlow<ApiError> roviUnStake;
    public final MutableStateFlow<ApiError> roviUnStakeAlias;

    public final MutableStateFlow<ApiError> roviStakeData;
    public final MutableStateFlow<ApiError> roviStakeDataAlias;

    public StakeRoviViewModel(StakeRoviRepository stakeRoviRepository) {
        super();
        // Rejects a null repository before any flow exists. The message names it "repository"
        // whatever the parameter is called.
        Intrinsics.checkNotNullParameter(stakeRoviRepository, "repository");
        this.repository = stakeRoviRepository;


        // The seed value means roviStake has a current value before any request is made.
        MutableStateFlow<ApiError> flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());
        this.roviStake = flow;
        this.roviStakeAlias = this.roviStake;

        flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());
        this.roviUnStake = flow;
        this.roviUnStakeAlias = this.roviUnStake;

        flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());
        this.roviStakeData = flow;
        this.roviStakeDataAlias = this.roviStakeData;
    }

    public final void roviStake(StakeRoviRequestDTO dto) {
        UnspecifiedError error = new UnspecifiedError();
        this.roviStake.setValue(error);
        // Index 1 sends results to roviStake.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> repository.stakeRovi(dto).collect(new StakeRoviFlowCollector(this, 1), continuation));
    }


    public final void roviUnStake(StakeRoviRequestDTO dto) {
        UnspecifiedError error = new UnspecifiedError();
        this.roviUnStake.setValue(error);
        // Index 2 falls to the collector's default branch, which writes roviUnStake.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> repository.unStakeRovi(dto).collect(new StakeRoviFlowCollector(this, 2), continuation));
    }

    /**
     * Takes no input, so the repository call gets no arguments.
     */
    public final void getRoviStakeData() {
        UnspecifiedError error = new UnspecifiedError();
        this.roviStakeData.setValue(error);

        // Index 0 sends results to roviStakeData. A second call adds a parallel collector rather
        // than replacing the first.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> repository.getStakeRoviData().collect(new StakeRoviFlowCollector(this, 0), continuation));
    }
}
