package org.jalnefen.inputmethod.payboard.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.checks.Intrinsics;

import com.elrevik.common.models.wallet.StakeRoviRequestDTO;
import com.elrevik.common.rest.UnspecifiedError;

import coroutines.RetrofitProvider;

import kotlinx.coroutines.flow.y0_2;

import org.bouncycastle.jcajce.provider.asymmetric.dh.a_2;
import org.jalnefen.inputmethod.payboard.mvvm.repository.StakeRoviRepository;

/**
 * Keeps separate state for stake, unstake and stake data requests, so one request's result never
 * overwrites another's.
 */
public final class StakeRoviViewModel extends ViewModel {

    public final StakeRoviRepository repository;

    public final y0_2 roviStake;
    public final y0_2 roviStakeAlias;

    public final y0_2 roviUnStake;
    public final y0_2 roviUnStakeAlias;

    public final y0_2 roviStakeData;
    public final y0_2 roviStakeDataAlias;

    /**
     * The repository must be non-null; each alias is set to the same holder as its base field.
     */
    public StakeRoviViewModel(StakeRoviRepository stakeRoviRepository) {
        super();
        Intrinsics.m(stakeRoviRepository, "repository");
        this.repository = stakeRoviRepository;


        y0_2 flow = a_2.u();
        this.roviStake = flow;
        this.roviStakeAlias = this.roviStake;

        flow = a_2.u();
        this.roviUnStake = flow;
        this.roviUnStakeAlias = this.roviUnStake;

        flow = a_2.u();
        this.roviStakeData = flow;
        this.roviStakeDataAlias = this.roviStakeData;
    }

    /**
     * Resets the stake state before launching; calling again while a request is running starts a
     * second one.
     */
    public final void roviStake(StakeRoviRequestDTO dto) {
        UnspecifiedError error = new UnspecifiedError();
        this.roviStake.i(error);
        RetrofitProvider.launch(ViewModelKt.getViewModelScope(this), null, null,
                new StakeRoviViewModel$roviStake$1(this,
                        dto, null), 3);
    }


    public final void roviUnStake(StakeRoviRequestDTO dto) {
        UnspecifiedError error = new UnspecifiedError();
        this.roviUnStake.i(error);
        RetrofitProvider.launch(ViewModelKt.getViewModelScope(this), null, null,
                new StakeRoviViewModel$roviUnStake$1(this,
                        dto, null), 3);
    }

    /**
     * Takes no arguments; it resets the stake data state and then fetches it.
     */
    public final void getRoviStakeData() {
        UnspecifiedError error = new UnspecifiedError();
        this.roviStakeData.i(error);

        RetrofitProvider.launch(ViewModelKt.getViewModelScope(this), null, null,
                new StakeRoviViewModel$getRoviStakeData$1(this, null), 3);
    }
}
