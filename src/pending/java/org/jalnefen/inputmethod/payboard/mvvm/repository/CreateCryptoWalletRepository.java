/*
 * Offers three wallet actions, create, change password and recover, each taking an EncModel and
 * returning a Flow. The constructor rejects a null ApiService.
 */
package org.jalnefen.inputmethod.payboard.mvvm.repository;

import com.elrevik.common.models.EncModel;
import com.elrevik.common.rest.ApiService;
import com.elrevik.common.rest.SafeApiRequestWithSealedResponse;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.n0_2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.l0_2;
import kotlinx.coroutines.h0_2;

public final class CreateCryptoWalletRepository extends SafeApiRequestWithSealedResponse {

    public final ApiService api;

    public CreateCryptoWalletRepository(ApiService myApi) {
        Intrinsics.checkNotNullParameter(myApi, "myApi");
        this.api = myApi;
    }

    public final Flow createWallet(EncModel encModel) {
        // Each method builds a fresh object of its own class from this repository and the
        // EncModel; the three methods differ only in that class.
        return n0_2.u(new l0_2(new CreateCryptoWalletRepository$createWallet$2(this, encModel, null)), h0_2.b);
    }

    public final Flow changeWalletPassword(EncModel encModel) {
        return n0_2.u(new l0_2(new CreateCryptoWalletRepository$changeWalletPassword$2(this, encModel, null)), h0_2.b);
    }

    public final Flow recoverWallet(EncModel encModel) {
        return n0_2.u(new l0_2(new CreateCryptoWalletRepository$recoverWallet$2(this, encModel, null)), h0_2.b);
    }
}
