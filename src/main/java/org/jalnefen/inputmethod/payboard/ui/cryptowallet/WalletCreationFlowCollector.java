/*
 * Flow collector that reacts to ApiError results of a crypto wallet request made from
 * CreateCryptoWalletFragment. emit forwards every value to handleResult, which hides or shows the
 * fragment's progress layout, stores returned wallet keys in UserPrefs on success, and shows a
 * success or failure dialog. The success dialog hands navigation to a WalletNavigationCallback
 * whose branch matches this collector's branch: 0 for a password change, 1 for a creation. Each
 * emitted value must be an ApiError, or the cast in emit throws a ClassCastException.
 */
package org.jalnefen.inputmethod.payboard.ui.cryptowallet;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import app.background.StringResolver;
import resources.ResourceLookup;
import resources.ResourceUtils;

import com.money91.R;
import com.elrevik.common.models.wallet.M91CryptoWalletCreationDTO;
import com.elrevik.common.models.wallet.M91CryptoWalletCreationResponseDTO;
import com.elrevik.common.rest.ApiError;
import com.elrevik.common.rest.DataError;
import com.elrevik.common.rest.MessageError;
import com.elrevik.common.rest.NoDataError;
import com.elrevik.common.rest.UnspecifiedError;
import com.elrevik.common.utils.AppConstants;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

public final class WalletCreationFlowCollector implements FlowCollector {
    public final int action;
    public final CreateCryptoWalletFragment fragment;

    public WalletCreationFlowCollector(CreateCryptoWalletFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Both branches make the same call; the action is read again inside handleResult.
        switch (action) {
            case 0:
                return handleResult((ApiError) value, continuation);
            default:
                return handleResult((ApiError) value, continuation);
        }
    }

    // Action 0 handles the password change result, any other action the wallet creation result
    public final Object handleResult(ApiError it, Continuation continuation) {
        // The result is always Unit, returned without using the continuation, so collection never
        // suspends here.
        kotlin.Unit value = kotlin.Unit.INSTANCE;
        // Starts empty so that, when the application context is not ScrollStateAware, the dialog
        // text stays empty rather than null.
        String message = "";
        switch (action) {
            case 0:
                if (it instanceof DataError) {
                    // Example: a DataError whose data is null still hides the progress layout, but
                    // it stores nothing and shows no dialog.
                    RelativeLayout relativeLayout = fragment.progressBarLayout;
                    ViewUtils.hide(relativeLayout);
                    if (fragment.getActivity() != null) {
                        // it.data is cast to M91CryptoWalletCreationResponseDTO; data of any other
                        // type throws a ClassCastException.
                        Object obj = it.data;
                        if (obj != null) {
                            M91CryptoWalletCreationDTO data = ((M91CryptoWalletCreationResponseDTO) obj).getData();
                            if (data != null) {
                                UserPrefs.getInstance().setPublicKey(fragment.getActivity(), data.getAccountPublicKey());
                                UserPrefs.getInstance().setPublicKeyV2(fragment.getActivity(), data.getAccountPublicKeyV2());
                                // After a password change the stored device part is replaced only when
                                // the response includes one, while the new Google part replaces the old one.
                                if (data.getPrivateKeyPartDevice() != null) {
                                    UserPrefs.getInstance().setPrivateKeyDevicePart(fragment.getActivity(), data.getPrivateKeyPartDevice());
                                }
                                UserPrefs.getInstance().setPrivateKeyGooglePart(fragment.getActivity(), data.getPartOneGoogle());
                                // hostActivity and activity are read separately: the dialog is
                                // shown on hostActivity, while the message is looked up through
                                // activity.
                                FragmentActivity hostActivity = fragment.getActivity();
                                FragmentActivity activity = fragment.getActivity();
                                if (activity != null) {
                                    Context applicationContext = activity.getApplicationContext();
                                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                        // The text is first looked up in the application's
                                        // languageStrings through StringResolver; a null result
                                        // there falls back to the Android string resource.
                                        message = StringResolver.resolve(applicationContext, R.string.your_crypto_wallet_password_is_changed, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                        if (message == null) {
                                            message = ResourceLookup.getString(activity, R.string.your_crypto_wallet_password_is_changed, "context.resources.getString(resName)");
                                        }
                                    }
                                    // Turns each backslash followed by n in the stored text into a
                                    // real line break, so a text written as A, backslash, n, B
                                    // shows A and B on two lines.
                                    message = message.replace("\\n", "\n");
                                }
                                DialogUtils.showSweetDialog(hostActivity, message, AppConstants.ResultType.SUCCESS, new WalletNavigationCallback(fragment, 0));
                            }
                        }
                    }
                } else if (it instanceof MessageError) {
                    RelativeLayout relativeLayout = fragment.progressBarLayout;
                    ViewUtils.hide(relativeLayout);
                    // Only an empty server message is replaced by the localised server_error text,
                    // and the replacement is written back into the error object; a non-empty
                    // message is shown as sent.
                    if ("".equals(it.message)) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            Context applicationContext = activity.getApplicationContext();
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                message = StringResolver.resolve(applicationContext, R.string.server_error, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                if (message == null) {
                                    message = ResourceLookup.getString(activity, R.string.server_error, "context.resources.getString(resName)");
                                }
                            }
                            message = message.replace("\\n", "\n");
                        }
                        // If the activity is gone, message is still empty here, so the error
                        // message stays empty.
                        it.message = message;
                    }
                    DialogUtils.showSweetDialog(fragment.getActivity(), it.message, AppConstants.ResultType.FAIL, null);
                } else if (it instanceof UnspecifiedError) {
                    RelativeLayout relativeLayout = fragment.progressBarLayout;
                    // UnspecifiedError is the only case that shows the progress layout; a
                    // NoDataError, and any other subtype, changes nothing.
                    ViewUtils.show(relativeLayout);
                } else {
                    boolean z = it instanceof NoDataError;
                }
                return value;
            default:
                if (it instanceof DataError) {
                    RelativeLayout relativeLayout = fragment.progressBarLayout;
                    ViewUtils.hide(relativeLayout);
                    if (fragment.getActivity() != null) {
                        Object obj = it.data;
                        if (obj != null) {
                            M91CryptoWalletCreationDTO data = ((M91CryptoWalletCreationResponseDTO) obj).getData();
                            if (data != null) {
                                UserPrefs.getInstance().setPublicKey(fragment.getActivity(), data.getAccountPublicKey());
                                UserPrefs.getInstance().setPublicKeyV2(fragment.getActivity(), data.getAccountPublicKeyV2());
                                if (data.getPrivateKeyPartDevice() != null) {
                                    UserPrefs.getInstance().setPrivateKeyDevicePart(fragment.getActivity(), data.getPrivateKeyPartDevice());
                                }
                                UserPrefs.getInstance().setPrivateKeyGooglePart(fragment.getActivity(), data.getPartOneGoogle());
                                // Unlike the password change branch, this reads its text with
                                // ResourceUtils.getString. The text is chosen by overwriting: the
                                // creation text first, then the Rovi activation text if
                                // isRoviTransfer, then the burn text if isRoviTransferFromBurn.
                                // Example: with both flags true, the burn text wins.
                                String successMessage = ResourceUtils.getString(R.string.your_crypto_wallet_is_created, fragment.getActivity());
                                if (fragment.isRoviTransfer) {
                                    successMessage = ResourceUtils.getString(R.string.activate_your_rovi_wallet, fragment.getActivity());
                                }
                                if (fragment.isRoviTransferFromBurn) {
                                    successMessage = ResourceUtils.getString(R.string.create_wallet_from_burn_msg, fragment.getActivity());
                                }
                                // Callback action 1 takes the creation path of
                                // WalletNavigationCallback, which may refresh the wallet mini app
                                // before backing out.
                                DialogUtils.showSweetDialog(fragment.getActivity(), successMessage, AppConstants.ResultType.SUCCESS, new WalletNavigationCallback(fragment, 1));
                            }
                        }
                    }
                } else if (it instanceof MessageError) {
                    RelativeLayout relativeLayout = fragment.progressBarLayout;
                    ViewUtils.hide(relativeLayout);
                    // Same empty-message substitution as in the password change branch.
                    if ("".equals(it.message)) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            Context applicationContext = activity.getApplicationContext();
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                message = StringResolver.resolve(applicationContext, R.string.server_error, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                if (message == null) {
                                    message = ResourceLookup.getString(activity, R.string.server_error, "context.resources.getString(resName)");
                                }
                            }
                            message = message.replace("\\n", "\n");
                        }
                        it.message = message;
                    }
                    DialogUtils.showSweetDialog(fragment.getActivity(), it.message, AppConstants.ResultType.FAIL, null);
                } else if (it instanceof UnspecifiedError) {
                    RelativeLayout relativeLayout = fragment.progressBarLayout;
                    // As in the password change branch, only UnspecifiedError shows the progress
                    // layout.
                    ViewUtils.show(relativeLayout);
                } else {
                    boolean noData = it instanceof NoDataError;
                }
                return value;
        }
    }
}
