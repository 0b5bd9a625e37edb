/*
 * Wraps three staking calls, each built the same way: a generated block object captures this
 * repository and the call's argument, then passes through l0_2 and n0_2.u with h0_2.b. The blocks
 * get this repository, so they can reach api.
 */
package org.jalnefen.inputmethod.payboard.mvvm.repository;

import com.elrevik.common.models.wallet.StakeRoviRequestDTO;
import com.elrevik.common.rest.ApiService;
import com.elrevik.common.rest.SafeApiRequestWithSealedResponse;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.n0_2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.l0_2;
import kotlinx.coroutines.h0_2;

/**
 * Staking requests, each returned as a Flow that does nothing until collected.
 */
public final class StakeRoviRepository extends SafeApiRequestWithSealedResponse {
    public final ApiService api;

    public StakeRoviRepository(ApiService myApi) {
        // Throws at once on a null myApi, so api is never null once construction succeeds.
        Intrinsics.checkNotNullParameter(myApi, "myApi");
        this.api = myApi;
    }

    /**
     * Staking and unstaking take the same StakeRoviRequestDTO type; getStakeRoviData takes no
     * arguments.
     */
    public final Flow unStakeRovi(StakeRoviRequestDTO stakeRoviRequestDTO) {
        return n0_2.u(new l0_2(new StakeRoviRepository$unStakeRovi$2(this, stakeRoviRequestDTO, null)), h0_2.b);
    }

    public final Flow stakeRovi(StakeRoviRequestDTO stakeRoviRequestDTO) {
        return n0_2.u(new l0_2(new StakeRoviRepository$stakeRovi$2(this, stakeRoviRequestDTO, null)), h0_2.b);
    }

    public final Flow getStakeRoviData() {
        // The block captures only this repository, because no request object is passed.
        return n0_2.u(new l0_2(new StakeRoviRepository$getStakeRoviData$2(this, null)), h0_2.b);
    }
}
