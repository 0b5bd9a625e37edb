/*
 * Wraps one suspending request. loadData takes an EncModel and runs
 * DailyTaskClaimViewModel$loadData$2 with it through withContext, returning that block's result.
 */
package org.jalnefen.inputmethod.payboard.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.elrevik.common.models.EncModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.h0_2;

import org.jalnefen.inputmethod.payboard.mvvm.repository.DailyTaskClaimRepository;

public final class DailyTaskClaimViewModel extends ViewModel {

    public final DailyTaskClaimRepository repository;

    public DailyTaskClaimViewModel(DailyTaskClaimRepository dailyTaskClaimRepository) {
        super();
        Intrinsics.checkNotNullParameter(dailyTaskClaimRepository, "repository");
        this.repository = dailyTaskClaimRepository;
    }

    public final Object loadData(EncModel encModel, Continuation $completion) {

        // withContext suspends the caller until the block returns and hands back its result as
        // loadData's own. $completion is the caller's continuation, so this must be called from a
        // coroutine.
        return kotlinx.coroutines.BuildersKt.withContext(h0_2.b, new DailyTaskClaimViewModel$loadData$2(this, encModel, null), $completion);
    }
}
