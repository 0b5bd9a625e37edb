/*
 * Bundles several unrelated callback behaviours into one class and picks one by the kind value
 * given at construction. The target is stored untyped and cast in each method to the type that
 * kind expects. onSuccess and onFailure serve a KYC status check (0), the make-default checkbox of
 * a withdrawal account form (1), a UPI add event (2), bank account submission (3) and VPA
 * submission (any other value). onActive serves a different pairing: 0 opens this app's system
 * settings page and any other value opens the set-new-password screen. The creator must pair kind
 * with a matching target, or the cast throws ClassCastException when the callback fires.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import callbacks.ResultCallback3;

import com.money91.R;
import com.elrevik.common.models.kyc.UserKycStatusResponse;
import com.elrevik.common.models.withdraw_models.DefaultWithdrwalOption;
import com.elrevik.common.utils.ScrollStateAware;

import app.background.StringResolver;


import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.earnings.DefaultAccountSaveAction;
import org.jalnefen.inputmethod.payboard.ui.earnings.KYCActivity;
import org.jalnefen.inputmethod.payboard.ui.earnings.WithdrawOptionClickListener;
import org.jalnefen.inputmethod.payboard.ui.earnings.WithdrawOptionsAdapter;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

public final class ActionListener2 implements StatusListener, ResultCallback3 {
    // Selects which of the bundled callback behaviours this instance performs.
    public final int kind;
    /**
     * Cast on every call to the type its kind expects, for example KYCActivity for kind 0 in
     * onSuccess but DashBoardActivity for kind 0 in onActive.
     */
    public final Object target;

    /**
     * No pairing check is done here, so a wrong kind and target pair only fails later, when a
     * callback casts the target.
     */
    public ActionListener2(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    /**
     * Kind 0 acts only when obj is a UserKycStatusResponse; null or any other type returns quietly
     * with the spinner already hidden.
     */
    @Override
    public void onSuccess(Object obj) {
        String str = "";
        switch (this.kind) {
            case 0:
                KYCActivity kYCActivity = (KYCActivity) this.target;
                View view = kYCActivity.progressBar;
                if (view != null) {
                    // The spinner is hidden before any branch so it never stays up after the result
                    // arrives.
                    view.setVisibility(View.GONE);
                }
                // The try also covers routeAfterKycCheck, so an exception thrown during routing
                // ends in the generic error message rather than a crash.
                try {
                    if (obj != null && (obj instanceof UserKycStatusResponse)) {
                        ((KYCActivity) this.target).kycStatusResponse = (UserKycStatusResponse) obj;
                        ((KYCActivity) this.target).routeAfterKycCheck();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // The message falls back in steps: the localized string from the application's
                    // languageStrings, then the packaged resource string. If there is no
                    // application instance, or its context is not ScrollStateAware, str stays ""
                    // and showError gets an empty string.
                    PayBoardIndicApplication instance = PayBoardIndicApplication.getInstance();
                    if (instance != null) {
                        Context applicationContext = instance.getApplicationContext();
                        if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                            str = StringResolver.resolve(applicationContext, R.string.something_went_wrong, ((PayBoardIndicApplication) applicationContext).languageStrings);
                            if (str == null) {
                                str = instance.getResources().getString(R.string.something_went_wrong);
                                Intrinsics.checkNotNullExpressionValue(str, "context.resources.getString(resName)");
                            }
                        }
                        // Literal backslash-n pairs in the text become real line breaks, so a
                        // stored "Try\\nagain" is shown on two lines.
                        str = StringsKt.replace(str, "\\n", "\n", false);
                    }
                    KYCActivity.showError(kYCActivity, str);
                    return;
                }
            case 1:
                DefaultAccountSaveAction defaultAccountSaveAction = (DefaultAccountSaveAction) this.target;
                // An unchecked box is about to become checked, so every option whose withdrawal
                // type differs from this account's loses its default flag and only one default
                // remains. With options UPI, PAYTM and BANK and this account PAYTM, UPI and BANK
                // are set false and PAYTM is left alone.
                if (!defaultAccountSaveAction.form.makeDefaultCheckBox.isChecked() && defaultAccountSaveAction.dialog.options != null) {
                    for (int i = 0; i < defaultAccountSaveAction.dialog.options.size(); i++) {
                        if ((defaultAccountSaveAction.dialog.options.get(i).getWithDrawalType() == defaultAccountSaveAction.accountOptions.getWithDrawalType() ? (char) 1 : 0) == 0) {
                            defaultAccountSaveAction.dialog.options.get(i).setDefault(Boolean.FALSE);
                        }
                    }
                }
                CompoundButton compoundButton = defaultAccountSaveAction.form.makeDefaultCheckBox;
                // Toggles the box, then copies its new state into the account's default flag so
                // the two always match.
                compoundButton.setChecked(!compoundButton.isChecked());
                defaultAccountSaveAction.accountOptions.setDefault(defaultAccountSaveAction.form.makeDefaultCheckBox.isChecked());
                // The Paytm phone is copied from the form only when the account becomes the
                // default and the option is PAYTM.
                if (defaultAccountSaveAction.form.makeDefaultCheckBox.isChecked() && defaultAccountSaveAction.option == DefaultWithdrwalOption.PAYTM) {
                    defaultAccountSaveAction.accountOptions.setPaytmPhone(defaultAccountSaveAction.form.phoneInput.getText().toString());
                }
                // Redraws the list so the flags cleared in the loop above show up.
                defaultAccountSaveAction.dialog.notifyDataSetChanged();
                return;
            case 2:
                PayBoardIndicApplication.logFirebaseEvent("withdraw_upi_add");
                return;
            case 3:
                // Submits the adapter's pendingAccountNumber together with the form views held by
                // the click listener.
                WithdrawOptionClickListener withdrawOptionClickListener = (WithdrawOptionClickListener) this.target;
                WithdrawOptionsAdapter.submitBankAccount(withdrawOptionClickListener.adapter, withdrawOptionClickListener.adapter.pendingAccountNumber, withdrawOptionClickListener.views, withdrawOptionClickListener.option);
                return;
            default:
                // Every kind other than 0 to 3 lands here, so any such value submits a VPA.
                WithdrawOptionClickListener withdrawOptionClickListener2 = (WithdrawOptionClickListener) this.target;
                WithdrawOptionsAdapter.submitVpa(withdrawOptionClickListener2.adapter, withdrawOptionClickListener2.views);
                return;
        }
    }

    @Override
    public void onActive() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Opens the system app-details page for this package. NEW_TASK lets the intent be
                // started outside the normal task flow.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DashBoardActivity dashBoardActivity = (DashBoardActivity) obj;
                intent.setData(Uri.fromParts("package", dashBoardActivity.getPackageName(), (String) null));
                dashBoardActivity.startActivity(intent);
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) obj;
                // The launch is skipped when the host activity is gone, so nothing is started from
                // a detached fragment.
                if (AppUtils.isActivityAlive(homeFragment.getActivity())) {
                    homeFragment.startActivity(new Intent("android.app.action.SET_NEW_PASSWORD"));
                    return;
                }
                return;
        }
    }

    /**
     * Kind 0 repeats the same message fallback as the catch in onSuccess. Kind 2 ignores failure.
     */
    @Override
    public void onFailure() {
        Object obj = this.target;
        String str = "";
        switch (this.kind) {
            case 0:
                KYCActivity kYCActivity = (KYCActivity) obj;
                View view = kYCActivity.progressBar;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                PayBoardIndicApplication instance = PayBoardIndicApplication.getInstance();
                if (instance != null) {
                    Context applicationContext = instance.getApplicationContext();
                    if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                        str = StringResolver.resolve(applicationContext, R.string.something_went_wrong, ((PayBoardIndicApplication) applicationContext).languageStrings);
                        if (str == null) {
                            str = instance.getResources().getString(R.string.something_went_wrong);
                            Intrinsics.checkNotNullExpressionValue(str, "context.resources.getString(resName)");
                        }
                    }
                    str = StringsKt.replace(str, "\\n", "\n", false);
                }
                KYCActivity.showError(kYCActivity, str);
                return;
            case 1:
                Context context = ((DefaultAccountSaveAction) obj).dialog.context;
                // Kinds 1, 3 and above only show the generic error as a toast, using the dialog's
                // or the adapter's context.
                StringResolver.showToast(R.string.something_went_wrong, context, context, 0);
                return;
            case 2:
                return;
            case 3:
                Context context2 = ((WithdrawOptionClickListener) obj).adapter.context;
                StringResolver.showToast(R.string.something_went_wrong, context2, context2, 0);
                return;
            default:
                Context context3 = ((WithdrawOptionClickListener) obj).adapter.context;
                StringResolver.showToast(R.string.something_went_wrong, context3, context3, 0);
                return;
        }
    }

    /**
     * Inactive events need no action for any kind.
     */
    @Override
    public void onInactive() {
    }
}
