/*
 * Starts work as soon as it is created, and offers one more launch that takes a string. Both run
 * generated coroutine blocks in viewModelScope that receive this view model.
 */
package org.jalnefen.inputmethod.payboard.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import org.jalnefen.inputmethod.payboard.mvvm.repository.SupportRepository;

public final class GenericComposeViewModel extends ViewModel {
    public final SupportRepository repository;

    public GenericComposeViewModel(SupportRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;



        // Launched from the constructor, so it runs once per view model instance and is cancelled
        // when the instance is cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GenericComposeViewModel$1(this, null));
    }

    public final void loadTelegramChannels(String str) {
        // Each call starts a separate coroutine without cancelling earlier ones, and str is passed
        // through unchanged.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GenericComposeViewModel$loadTelegramChannels$1(this, str, null));
    }
}
