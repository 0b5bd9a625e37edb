package org.jalnefen.inputmethod.payboard.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.checks.Intrinsics;

import com.elrevik.common.models.EncModel;
import com.elrevik.common.rest.UnspecifiedError;

import coroutines.RetrofitProvider;

import kotlinx.coroutines.flow.y0_2;

import org.bouncycastle.jcajce.provider.asymmetric.dh.a_2;
import org.jalnefen.inputmethod.payboard.mvvm.repository.CreateCryptoWalletRepository;

/**
 * Tracks state for password change, wallet creation and wallet recovery, each in its own holder
 * with an alias that refers to the same object.
 */
public final class CreateCryptoWalletViewModel extends ViewModel {

    public final CreateCryptoWalletRepository repository;

    public final y0_2 changePasswordState;
    public final y0_2 changePasswordStateAlias;

    public final y0_2 createWalletState;
    public final y0_2 createWalletStateAlias;

    public final y0_2 recoverWalletState;
    public final y0_2 recoverWalletStateAlias;

    /**
     * The repository must be non-null.
     */
    public CreateCryptoWalletViewModel(CreateCryptoWalletRepository createCryptoWalletRepository) {
        super();
        Intrinsics.m(createCryptoWalletRepository, "createCryptoWalletRepository");
        this.repository = createCryptoWalletRepository;

        y0_2 flow = a_2.u();
        this.changePasswordState = flow;
        this.changePasswordStateAlias = flow;

        flow = a_2.u();
        this.createWalletState = flow;
        this.createWalletStateAlias = flow;

        // created but not stored
        flow = a_2.u();

        flow = a_2.u();
        this.recoverWalletState = flow;
        this.recoverWalletStateAlias = flow;
    }

    /**
     * Resets the password state before launching, so observers see a fresh attempt in place of the
     * last result.
     */
    public final void changeWalletPassword(EncModel model) {
        UnspecifiedError error = new UnspecifiedError();
        this.changePasswordState.i(error);
        RetrofitProvider.launch(ViewModelKt.getViewModelScope(this), null, null,
                new CreateCryptoWalletViewModel$changeWalletPassword$1(this, model, null), 3);
    }


    /**
     * Recovery and creation both send an EncModel and follow the same reset-then-launch order.
     */
    public final void recoverWallet(EncModel model) {
        UnspecifiedError error = new UnspecifiedError();
        this.recoverWalletState.i(error);
        RetrofitProvider.launch(ViewModelKt.getViewModelScope(this), null, null,
                new CreateCryptoWalletViewModel$recoverWallet$1(this, model, null), 3);
    }

    public final void createWallet(EncModel model) {
        UnspecifiedError error = new UnspecifiedError();
        this.createWalletState.i(error);
        RetrofitProvider.launch(ViewModelKt.getViewModelScope(this), null, null,
                new CreateCryptoWalletViewModel$createWallet$1(this, model, null), 3);

    }
}
