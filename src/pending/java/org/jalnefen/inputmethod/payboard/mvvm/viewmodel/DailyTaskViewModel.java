/*
 * Wraps one suspending request. loadData runs DailyTaskViewModel$loadData$2 through withContext
 * and returns that block's result.
 */
package org.jalnefen.inputmethod.payboard.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.h0_2;

import org.jalnefen.inputmethod.payboard.mvvm.repository.DailyTaskRepository;

public final class DailyTaskViewModel extends ViewModel {

    public final DailyTaskRepository repository;


    public DailyTaskViewModel(DailyTaskRepository dailyTaskRepository) {
        super();
        Intrinsics.checkNotNullParameter(dailyTaskRepository, "repository");
        this.repository = dailyTaskRepository;
    }

    public final Object loadData(Continuation $completion) {
        // Suspends the caller until the block finishes and returns its result. No state is kept
        // and no job is launched in viewModelScope.
        return kotlinx.coroutines.BuildersKt.withContext(h0_2.b, new DailyTaskViewModel$loadData$2(this, null), $completion);
    }
}
