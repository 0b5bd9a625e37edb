/*
 * Holds a wallet summary repository, which must be non-null or construction throws, and a
 * MutableLiveData for presale data that starts empty and is never set here.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
public final class EarningsViewModel extends ViewModel {

    public final WalletSummaryRepo repository;

    public final MutableLiveData preSaleData;

    public EarningsViewModel(WalletSummaryRepo walletSummaryRepo) {
        super();
        Intrinsics.checkNotNullParameter(walletSummaryRepo, "repository");
        this.repository=walletSummaryRepo;
        this.preSaleData=new MutableLiveData();
    }
}
