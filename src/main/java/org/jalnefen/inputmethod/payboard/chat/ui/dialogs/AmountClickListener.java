/*
 * Handles taps on the payment dialog's buttons: action 0 closes the dialog, and any other action
 * checks the entered amount before starting the device security check through the dialog's
 * security launcher. For a payment request the amount checks are skipped. Otherwise the typed
 * amount is multiplied by the number of selected members and compared with two dialog fields that
 * the coin detail and wallet callbacks fill in: amount, the available quantity, and balance, the
 * minimum per-member entry for external coins. When a check fails, the user sees an alert or a
 * toast built from a localized string.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;

import kotlin.text.StringsKt;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatEditText;


import com.money91.R;
import com.elrevik.common.models.chat.model.CoinType;
import com.elrevik.common.utils.ScrollStateAware;

import java.util.Arrays;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;
public final class AmountClickListener implements View.OnClickListener {
    public final ChatPaymentDialog dialog;
    /**
     * Selects the behaviour in onClick: 0 dismisses the dialog, and every other value runs the
     * payment path.
     */
    public final int action;

    public AmountClickListener(ChatPaymentDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ChatPaymentDialog chatPaymentDialog = this.dialog;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(chatPaymentDialog, "this$0");
                chatPaymentDialog.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(chatPaymentDialog, "this$0");
                // A payment request sends nothing yet, so it needs no balance or minimum check and
                // goes straight to device security.
                if (!chatPaymentDialog.isPaymentRequest) {
                    try {
                        ChatPaymentBinding audioRecordingBinding = chatPaymentDialog.binding;
                        AppCompatEditText editTextLocalized;
                        CharSequence text;
                        Integer length;
                        // Each link in the chain can be null; any missing link leaves length null
                        // instead of throwing here.
                        if (audioRecordingBinding == null || (editTextLocalized = audioRecordingBinding.barVisualizerRecording) == null || (text = editTextLocalized.getText()) == null) {
                            length = null;
                        } else {
                            length = Integer.valueOf(text.length());
                        }
                        // A null length throws at this point, and the outer catch (Exception)
                        // swallows it, so the tap does nothing. Empty text also does nothing,
                        // because of the check below.
                        Intrinsics.checkNotNull(length);
                        if (length.intValue() > 0) {
                            double amount;
                            try {
                                ChatPaymentBinding amountBinding = chatPaymentDialog.binding;
                                AppCompatEditText amountEditText;
                                Editable amountText;
                                if (amountBinding != null && (amountEditText = amountBinding.barVisualizerRecording) != null) {
                                    amountText = amountEditText.getText();
                                } else {
                                    amountText = null;
                                }
                                // String.valueOf turns a null Editable into "null", which fails to
                                // parse. Any text that fails to parse, such as ".", counts as 0.0
                                // instead of aborting the click.
                                amount = Double.parseDouble(String.valueOf(amountText));
                            } catch (NumberFormatException unused) {
                                amount = 0.0;
                            }
                            // the entered amount is paid to every selected member
                            double size = chatPaymentDialog.memberList.size() * amount;
                            // The in-app coins ROVI_91 and M_REWARD skip the minimum-entry check
                            // and are checked only against the available quantity.
                            boolean isRoviCoin = Intrinsics.areEqual(chatPaymentDialog.coinSymbol, CoinType.ROVI_91.getCoinType());
                            String message = "";
                            if (!isRoviCoin && !Intrinsics.areEqual(chatPaymentDialog.coinSymbol, CoinType.M_REWARD.getCoinType())) {
                                // balance holds the minimum trade amount stored by
                                // CoinInfoCallback mode 0, and each member's entry must reach it.
                                // For example, with balance 1.0 and an entry of 0.5, the
                                // minimum-amount alert shows the formatted 1.0.
                                if (amount >= chatPaymentDialog.balance) {
                                    // size is the total payout. With 3 members and 2.5 entered,
                                    // size is 7.5: an amount of 10 passes to device security,
                                    // while an amount of 5 shows the low-balance alert.
                                    if (size <= chatPaymentDialog.amount) {
                                        ActivityResultLauncher activityResultLauncher = chatPaymentDialog.securityLauncher;
                                        if (activityResultLauncher == null) {
                                            // This call throws, so the throw null after it never
                                            // runs. Inside this try, the exception is caught by
                                            // the outer catch (Exception).
                                            Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                                            throw null;
                                        }
                                        chatPaymentDialog.checkDeviceSecurity(activityResultLauncher);
                                    } else {
                                        android.app.Activity activity = chatPaymentDialog.getActivity();
                                        if (activity != null) {
                                            Context applicationContext = activity.getApplicationContext();
                                            // Localized text comes from the application's
                                            // languageStrings map, keyed by the resource entry
                                            // name. If the key is missing, the packaged string
                                            // resource is used. If the application context is not
                                            // ScrollStateAware, message stays "" and an empty
                                            // alert is shown.
                                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                                message = ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings
                                                        .get(applicationContext.getResources().getResourceEntryName(R.string.balance_low));
                                                if (message == null) {
                                                    message = activity.getResources().getString(R.string.balance_low);
                                                    Intrinsics.checkNotNullExpressionValue(message, "context.resources.getString(resName)");
                                                }
                                            }
                                            // Stored strings can contain the two characters
                                            // backslash and n, which are turned into real line
                                            // breaks before display.
                                            ViewUtils.showAlert(activity, StringsKt.replace(message, "\\n", "\n", false));
                                        }
                                    }
                                } else {
                                    android.app.Activity activity = chatPaymentDialog.getActivity();
                                    if (activity != null) {
                                        Context applicationContext = activity.getApplicationContext();
                                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                            message = ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings
                                                    .get(applicationContext.getResources().getResourceEntryName(R.string.minimum_amount_pay));
                                            if (message == null) {
                                                message = activity.getResources().getString(R.string.minimum_amount_pay);
                                                Intrinsics.checkNotNullExpressionValue(message, "context.resources.getString(resName)");
                                            }
                                        }
                                        // The minimum is inserted into the template through
                                        // String.format, with the balance formatted by
                                        // AppUtils.formatDouble as the single argument.
                                        String format = String.format(StringsKt.replace(message, "\\n", "\n", false), Arrays.copyOf(new Object[]{AppUtils.formatDouble(chatPaymentDialog.balance)}, 1));
                                        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                                        ViewUtils.showAlert(activity, format);
                                    }
                                }
                            } else if (size <= chatPaymentDialog.amount) {
                                ActivityResultLauncher activityResultLauncher = chatPaymentDialog.securityLauncher;
                                if (activityResultLauncher == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                                    throw null;
                                }
                                chatPaymentDialog.checkDeviceSecurity(activityResultLauncher);
                            } else {
                                Context context = chatPaymentDialog.getContext();
                                Context context2 = chatPaymentDialog.getContext();
                                if (context2 != null) {
                                    Context applicationContext = context2.getApplicationContext();
                                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                        message = ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings
                                                .get(applicationContext.getResources().getResourceEntryName(R.string.balance_low));
                                        if (message == null) {
                                            message = context2.getResources().getString(R.string.balance_low);
                                            Intrinsics.checkNotNullExpressionValue(message, "context.resources.getString(resName)");
                                        }
                                    }
                                    message = StringsKt.replace(message, "\\n", "\n", false);
                                }
                                // The toast uses a context fetched separately from the one used
                                // for the lookup. If context2 is null, message stays "".
                                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.getMessage();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                } else {
                    // This branch sits outside the try, so an unset launcher's exception
                    // propagates out of onClick instead of being swallowed.
                    ActivityResultLauncher activityResultLauncher = chatPaymentDialog.securityLauncher;
                    if (activityResultLauncher != null) {
                        chatPaymentDialog.checkDeviceSecurity(activityResultLauncher);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                        throw null;
                    }
                }
                return;
            }
        }
    }
}
