package org.jalnefen.inputmethod.payboard.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.checks.Intrinsics;

import coroutines.RetrofitProvider;

import org.jalnefen.inputmethod.payboard.mvvm.repository.SupportRepository;

/**
 * Starts a load as soon as it is constructed, so creating the view model itself triggers a
 * request.
 */
public final class GenericComposeViewModel extends ViewModel {
    public final SupportRepository repository;

    public GenericComposeViewModel(SupportRepository repository) {
        super();
        Intrinsics.m(repository, "repository");
        this.repository = repository;



        // Launching in viewModelScope cancels this initial load when the view model is cleared.
        RetrofitProvider.launch(ViewModelKt.getViewModelScope(this), null, null, new GenericComposeViewModel$1(this, null), 3);
    }

    /**
     * The string is passed on without a null check here.
     */
    public final void loadTelegramChannels(String str) {
        RetrofitProvider.launch(ViewModelKt.getViewModelScope(this), null, null, new GenericComposeViewModel$loadTelegramChannels$1(this, str, null), 3);
    }
}
