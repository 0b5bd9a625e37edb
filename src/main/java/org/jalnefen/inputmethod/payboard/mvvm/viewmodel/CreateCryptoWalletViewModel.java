/*
 * Keeps the latest result of three wallet operations, password change, creation and recovery, each
 * in its own state flow seeded with UnspecifiedError. Each operation resets its flow first. It
 * then collects the matching repository flow in viewModelScope through a
 * CreateCryptoWalletFlowCollector whose index points back at that same flow. Jobs end when the
 * view model is cleared. Repeated calls run side by side, and the last emission wins.
 */
package org.jalnefen.inputmethod.payboard.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import com.elrevik.common.models.EncModel;
import com.elrevik.common.rest.UnspecifiedError;

import com.elrevik.common.rest.ApiError;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jalnefen.inputmethod.payboard.mvvm.repository.CreateCryptoWalletRepository;

public final class CreateCryptoWalletViewModel extends ViewModel {

    public final CreateCryptoWalletRepository repository;

    public final MutableStateFlow<ApiError> changePasswordState;
    /**
     * Each Alias field holds the same object as the field above it, so either name observes the
     * same updates.
     */
    public final MutableStateFlow<ApiError> changePasswordStateAlias;

    public final MutableStateFlow<ApiError> createWalletState;
    public final MutableStateFlow<ApiError> createWalletStateAlias;

    public final MutableStateFlow<ApiError> recoverWalletState;
    public final MutableStateFlow<ApiError> recoverWalletStateAlias;

    public CreateCryptoWalletViewModel(CreateCryptoWalletRepository createCryptoWalletRepository) {
        super();
        // A null repository stops construction here.
        Intrinsics.checkNotNullParameter(createCryptoWalletRepository, "createCryptoWalletRepository");
        this.repository = createCryptoWalletRepository;

        MutableStateFlow<ApiError> flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());
        this.changePasswordState = flow;
        this.changePasswordStateAlias = flow;

        flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());
        this.createWalletState = flow;
        this.createWalletStateAlias = flow;

        // created but not stored
        flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());

        flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());
        this.recoverWalletState = flow;
        this.recoverWalletStateAlias = flow;
    }

    /**
     * The model goes to the repository unchanged; nothing in it is read here.
     */
    public final void changeWalletPassword(EncModel model) {
        UnspecifiedError error = new UnspecifiedError();
        this.changePasswordState.setValue(error);
        // Index 0 makes the collector write changePasswordState.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> repository.changeWalletPassword(model).collect(new CreateCryptoWalletFlowCollector(this, 0), continuation));
    }


    public final void recoverWallet(EncModel model) {
        UnspecifiedError error = new UnspecifiedError();
        this.recoverWalletState.setValue(error);
        // Index 2 reaches the collector's default branch, which writes recoverWalletState.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> repository.recoverWallet(model).collect(new CreateCryptoWalletFlowCollector(this, 2), continuation));
    }

    public final void createWallet(EncModel model) {
        UnspecifiedError error = new UnspecifiedError();
        this.createWalletState.setValue(error);
        // Index 1 routes results to createWalletState.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> repository.createWallet(model).collect(new CreateCryptoWalletFlowCollector(this, 1), continuation));

    }
}
