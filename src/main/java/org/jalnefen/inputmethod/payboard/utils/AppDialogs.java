package org.jalnefen.inputmethod.payboard.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.app.AlertDialog;

import com.elrevik.common.models.AuthTokenModel;
import com.money91.R;

import app.profile.UserProfileDialogFragment;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.listeners.ApiCallResponseListener;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;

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

    /** The user's profile dialog (UserProfileDialogFragment) for an XMPP id, over an activity that hosts fragments. */
    public static void showProfileDialog(Context context, String xmppId) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        UserProfileDialogFragment userProfileDialogFragment = new UserProfileDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("XMPP_ID", xmppId);
        userProfileDialogFragment.setArguments(bundle);
        userProfileDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "openProfileDialog");
    }

    /**
     * Follows (follow true) or unfollows the user with this XMPP id; the listener gets the
     * Response on any HTTP answer, onFailure on a transport error.
     */
    public static void apiFollowUnfollowUser(Context context, String xmppId, boolean follow, final ApiCallResponseListener listener) {
        ApiService service = ApiClient.getClient(context).create(ApiService.class);
        AuthTokenModel authTokenModel = new AuthTokenModel();
        authTokenModel.setConnectionXAuthId(xmppId);
        Call<ResponseBody> call = follow ? service.followUser(authTokenModel) : service.unFollowUser(authTokenModel);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (listener != null) listener.onSuccess(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) listener.onFailure();
            }
        });
    }

    /** An alert with a title, a message and an OK button; the context must be able to host a dialog. */
    public static void displayAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(PayBoardIndicApplication.getString(R.string.ok, context), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** A confirmation with the given title, message and button texts. */
    public void displayAlertDialog(Activity activity, String title, String message, String positive, String negative,
                                   AlertDialogClickListener listener, boolean cancelable) {
        if (activity == null || !AppUtils.isActivityAlive(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, (dialog, which) -> listener.onPositiveBtnClick())
                .setNegativeButton(negative, (dialog, which) -> listener.onNegativeBtnClick())
                .show();
    }

    /** A notice with an OK button that hands its click to the listener. */
    public void displayAlertWithPositiveListener(Context context, String title, String message,
                                                 android.content.DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }
}
