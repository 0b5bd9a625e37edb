package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elrevik.common.models.PincodeResponseModel;
import com.money91.R;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import java.io.IOException;

import callbacks.ResultCallback;
import callbacks.ResultCallback3;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a request sent from one of ActionClickListener's dialogs; the dialog's views go
 * back to their normal state whatever the outcome.
 * <ul>
 * <li>Pincode dialog: the looked-up pincode (AppUtils.checkPincode) is saved to the user's
 * profile (AppUtils.updateUserPincode); then the dialog closes and the caller's SimpleCallback
 * runs. An unknown pincode or a failed save shows the error under the input.</li>
 * <li>Off-chain to on-chain transfer: the server's reply (Retrofit callback); success closes the
 * dialog and hands the reply text to the ResultCallback3, an error shows the server's
 * message.</li>
 * </ul>
 */
public final class DialogRequestCallback implements ResultCallback, Callback<ResponseBody> {

    private final Dialog dialog;
    private final ProgressBar progressBar;
    private final TextView submitView;
    // pincode dialog
    private final SimpleCallback pincodeListener;
    private final TextView errorView;
    private final String pincode;
    // transfer dialog
    private final ResultCallback3 resultListener;
    private final Context context;

    /** Pincode dialog. */
    public DialogRequestCallback(ProgressBar progressBar, SimpleCallback pincodeListener, Dialog dialog,
                                 TextView errorView, TextView submitView, String pincode) {
        this.progressBar = progressBar;
        this.pincodeListener = pincodeListener;
        this.dialog = dialog;
        this.errorView = errorView;
        this.submitView = submitView;
        this.pincode = pincode;
        this.resultListener = null;
        this.context = dialog.getContext();
    }

    /** Off-chain to on-chain transfer dialog. */
    public DialogRequestCallback(TextView submitView, ProgressBar progressBar, ResultCallback3 resultListener,
                                 Dialog dialog, Context context) {
        this.submitView = submitView;
        this.progressBar = progressBar;
        this.resultListener = resultListener;
        this.dialog = dialog;
        this.context = context != null ? context : dialog.getContext();
        this.pincodeListener = null;
        this.errorView = null;
        this.pincode = null;
    }

    private void restoreViews() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (submitView != null) {
            submitView.setVisibility(View.VISIBLE);
            submitView.setEnabled(true);
        }
    }

    private void showPincodeError(String message) {
        restoreViews();
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(message);
        }
    }

    // ----- pincode lookup (callbacks.ResultCallback) -----

    @Override
    public void onSuccess(Object result) {
        PincodeResponseModel model = result instanceof PincodeResponseModel ? (PincodeResponseModel) result : null;
        if (model == null || model.getHttpStatus() != 200 || model.getData() == null) {
            showPincodeError(PayBoardIndicApplication.getString(R.string.please_enter_valid_pincode, context));
            return;
        }
        AppUtils.updateUserPincode(context, pincode, new ResultCallback3() {
            @Override
            public void onSuccess(Object saved) {
                restoreViews();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (pincodeListener != null) {
                    pincodeListener.execute();
                }
            }

            @Override
            public void onFailure() {
                showPincodeError(PayBoardIndicApplication.getString(R.string.something_went_wrong, context));
            }

            @Override
            public void onFailure(String message) {
                showPincodeError(message != null ? message
                        : PayBoardIndicApplication.getString(R.string.something_went_wrong, context));
            }
        });
    }

    @Override
    public void onFailure() {
        if (resultListener != null) {
            restoreViews();
            resultListener.onFailure();
            return;
        }
        showPincodeError(PayBoardIndicApplication.getString(R.string.please_enter_valid_pincode, context));
    }

    // ----- off-chain to on-chain transfer (Retrofit) -----

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        restoreViews();
        if (response.isSuccessful() && response.body() != null) {
            String body = "";
            try {
                body = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (resultListener != null) {
                resultListener.onSuccess(body);
            }
        } else {
            String message = AppUtils.extractErrorFromResponse(context, response);
            if (message != null && context != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            if (resultListener != null) {
                resultListener.onFailure(message);
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        restoreViews();
        if (context != null) {
            Toast.makeText(context, PayBoardIndicApplication.getString(R.string.something_went_wrong, context),
                    Toast.LENGTH_SHORT).show();
        }
        if (resultListener != null) {
            resultListener.onFailure();
        }
    }
}
