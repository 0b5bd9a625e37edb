/*
 * Serves DefaultWalletFragment as its dialog, ad and result listener in one object. Ad callbacks
 * show or hide the fragment's ad container, and confirming the dialog starts Google sign-in under
 * request code 1010. Result callbacks first hide the progress bar. On success, the exchange
 * options saved in UserPrefs are parsed, and either the single option is handled directly or a
 * bottom sheet is shown. On failure, or when no options are stored, the user is sent to dashboard
 * tab 2 and the activity is finished.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.gson.Gson;
import com.elrevik.common.models.withdraw_models.ExchangeOption;
import com.elrevik.common.models.withdraw_models.ExchangeOptions;
import com.elrevik.common.utils.UserPrefs;

import ads2.AdListener;
import app.receiver.ResultCallback2;
import kotlin.jvm.internal.Intrinsics;
import listeners.DialogListener;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;

public final class WithdrawCallbacks implements DialogListener, AdListener, ResultCallback2 {
    public final DefaultWalletFragment fragment;

    /**
     * Cancelling the dialog leaves the fragment unchanged.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onAdLoaded() {
        MyAdViewContainer myAdViewContainer = this.fragment.adContainer;
        if (myAdViewContainer != null) {
            ViewUtils.showAdContainer(myAdViewContainer);
        }
    }

    @Override
    public final void onAdFailed() {
        MyAdViewContainer myAdViewContainer = this.fragment.adContainer;
        if (myAdViewContainer != null) {
            ViewUtils.hideAdContainer(myAdViewContainer);
        }
    }

    @Override
    public final void onConfirm() {

        DefaultWalletFragment defaultWalletFragment = this.fragment;
        GoogleSignInClient googleSignInClient = defaultWalletFragment.googleSignInClient;
        // Throws a NullPointerException if the fragment's googleSignInClient is not set before the
        // user confirms.
        Intrinsics.checkNotNull(googleSignInClient);
        Intent signInIntent = googleSignInClient.getSignInIntent();
        Intrinsics.checkNotNullExpressionValue(signInIntent, "mGoogleSignInClient!!.signInIntent");
        // Started from the fragment, so the sign-in result returns to the fragment's
        // onActivityResult under code 1010.
        defaultWalletFragment.startActivityForResult(signInIntent, 1010);
    }

    @Override
    public final void onFailure() {
        DefaultWalletFragment defaultWalletFragment = this.fragment;
        View view = defaultWalletFragment.progressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // Navigation goes through the application instance, so it works even if the fragment's
        // activity is already gone.
        PayBoardIndicApplication instance2 = PayBoardIndicApplication.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance2, "getInstance()");
        AppUtils2.openDashboardTab(instance2, 2, null);
        Activity activity = defaultWalletFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public final void onSuccess() {
        DefaultWalletFragment defaultWalletFragment = this.fragment;
        View view = defaultWalletFragment.progressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // getExchangeOptions is static, so the fetched instance itself is not used.
        UserPrefs.getInstance().getClass();
        // A null or empty stored string skips the parsing block and falls through to the dashboard
        // navigation at the end.
        if (UserPrefs.getExchangeOptions(defaultWalletFragment.getContext()) != null) {
            UserPrefs.getInstance().getClass();
            String exchangeOptions2 = UserPrefs.getExchangeOptions(defaultWalletFragment.getContext());
            Intrinsics.checkNotNullExpressionValue(exchangeOptions2, "getInstance()\n          \u2026tExchangeOptions(context)");
            if (!(exchangeOptions2.length() == 0)) {
                UserPrefs.getInstance().getClass();
                if (UserPrefs.getExchangeOptions(defaultWalletFragment.getContext()) != null) {
                    UserPrefs.getInstance().getClass();
                    String exchangeOptionsString = UserPrefs.getExchangeOptions(defaultWalletFragment.getContext());
                    Intrinsics.checkNotNullExpressionValue(exchangeOptionsString, "exchangeOptionsString");
                    if (exchangeOptionsString.length() > 0) {
                        try {
                            // Any parse or runtime exception in this block is caught below and
                            // returns without navigating, so the activity stays open.
                            ExchangeOptions exchangeOptions = new Gson().fromJson(exchangeOptionsString, ExchangeOptions.class);
                            // A null option list returns without showing anything.
                            if (exchangeOptions.getExchangeOptions() != null) {
                                // Exactly one option is handled directly. Any other count,
                                // including 0 or 3, opens the bottom sheet so the user can choose.
                                if (exchangeOptions.getExchangeOptions().size() == 1) {
                                    Object obj = exchangeOptions.getExchangeOptions().get(0);
                                    Intrinsics.checkNotNullExpressionValue(obj, "responseModel.exchangeOptions[0]");
                                    FragmentActivity hostActivity = defaultWalletFragment.getActivity();
                                    // Throws if the fragment is no longer attached to an activity.
                                    Intrinsics.checkNotNull(hostActivity);
                                    AppUtils2.handleExchangeOption((ExchangeOption) obj, hostActivity);
                                    return;
                                }
                                ExchangeOptionsBottomSheet exchangeOptionsBottomSheet = new ExchangeOptionsBottomSheet();
                                // Shown on the child fragment manager under the tag
                                // "withdrawStatus".
                                exchangeOptionsBottomSheet.show(defaultWalletFragment.getChildFragmentManager(), "withdrawStatus");
                            }
                            return;
                        } catch (Exception unused) {
                            return;
                        }
                    }
                }
                // Reached when the second read comes back null or empty, and ends without
                // navigation.
                return;
            }
        }

        // Reached only when the stored exchange options are null or empty.
        PayBoardIndicApplication instance2 = PayBoardIndicApplication.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance2, "getInstance()");
        AppUtils2.openDashboardTab(instance2, 2, null);
        Activity activity = defaultWalletFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public WithdrawCallbacks(DefaultWalletFragment defaultWalletFragment) {
        this.fragment = defaultWalletFragment;
    }
}
