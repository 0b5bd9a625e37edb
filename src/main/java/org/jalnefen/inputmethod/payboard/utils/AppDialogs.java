package org.jalnefen.inputmethod.payboard.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.money91.R;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

/**
 * The confirmation dialogs of the OTP screen (VerifyOtpFragment): "send the code again to this
 * number?", "change the mobile number?" and the no-internet notice. Each dialog reports the pressed
 * button to an {@link AlertDialogClickListener}.
 */
public final class AppDialogs {

    /** The two buttons of a confirmation dialog. */
    public interface AlertDialogClickListener {
        void onPositiveBtnClick();

        void onNegativeBtnClick();
    }

    private static AppDialogs instance;

    private AppDialogs() {
    }

    public static synchronized AppDialogs getInstance() {
        if (instance == null) {
            instance = new AppDialogs();
        }
        return instance;
    }

    /** Asks whether the OTP should be sent again to the number in the message. */
    public void optConfirmation(Activity activity, String message, AlertDialogClickListener listener) {
        showConfirmation(activity, PayBoardIndicApplication.getString(R.string.confirm, activity), message, listener);
    }

    /** Asks whether the user wants to go back and enter another mobile number. */
    public void changeMobileConfirmation(Activity activity, AlertDialogClickListener listener) {
        showConfirmation(activity, PayBoardIndicApplication.getString(R.string.confirm, activity),
                PayBoardIndicApplication.getString(R.string.change_mobile_number_confirmation, activity), listener);
    }

    /** The no-internet notice (OK only). */
    public void displayNoInternetDialog(Context context) {
        DialogUtils.showNoInternetDialog(context);
    }

    /** How bcoins are earned, in a full-width dialog without a title. */
    public static void showTermsConditionsDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earn_bcoins);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void showConfirmation(Activity activity, String title, String message, AlertDialogClickListener listener) {
        if (activity == null || !AppUtils.isActivityAlive(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(PayBoardIndicApplication.getString(R.string.yes, activity), (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onPositiveBtnClick();
                    }
                })
                .setNegativeButton(PayBoardIndicApplication.getString(R.string.no, activity), (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onNegativeBtnClick();
                    }
                })
                .show();
    }
}
