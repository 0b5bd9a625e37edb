/*
 * Handles the reply to a Retrofit call for a WithdrawFragment2 and reports the outcome to a
 * listener; mode chooses one of two behaviours. In both modes onResponse hides the fragment's
 * progressLayout and then handles a body, an error body, or neither. onFailure acts only while the
 * fragment has an activity. Mode 0 only reports success or failure to a listener that may be null.
 * Any other mode starts a withdrawal through the host WithdrawActivity when a body arrives and
 * shows error messages on failure.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import callbacks.ResultCallback3;
import resources.ResourceUtils;

import com.money91.R;
import com.elrevik.common.models.withdraw_models.WithDrawalType;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WithdrawResponseCallback implements Callback {
    /**
     * 0 selects the branch that only reports to the listener. Every other value selects the branch
     * that starts a withdrawal.
     */
    public final int mode;
    public final WithdrawFragment2 fragment;
    public final ResultCallback3 listener;

    /**
     * The ActionListener2 is stored as a ResultCallback3, so it must implement that interface.
     */
    public WithdrawResponseCallback(WithdrawFragment2 withdrawFragment2, ActionListener2 actionListener2, int mode) {
        this.mode = mode;
        this.fragment = withdrawFragment2;
        this.listener = actionListener2;
    }

    /**
     * Mode 0 checks the listener for null before using it. The default mode calls it directly, so
     * that mode needs a non-null listener.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        int mode = this.mode;
        ResultCallback3 resultCallback3 = this.listener;
        WithdrawFragment2 withdrawFragment = this.fragment;
        switch (mode) {
            case 0:
                // Both branches do nothing once the fragment has no activity, so the progress view
                // and the listener are then left untouched.
                if (withdrawFragment.getActivity() != null) {
                    withdrawFragment.progressLayout.setVisibility(View.GONE);
                    if (resultCallback3 != null) {
                        resultCallback3.onFailure();
                    }
                } else {
                    return;
                }
                break;
            default:
                if (withdrawFragment.getActivity() != null) {
                    resultCallback3.onFailure();
                    withdrawFragment.progressLayout.setVisibility(View.GONE);
                    // Unlike mode 0, the default mode also shows the generic error text, with true
                    // passed to showError.
                    withdrawFragment.showError(ResourceUtils.getString(R.string.something_went_wrong, withdrawFragment.getActivity()), true);
                } else {
                    return;
                }
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int mode = this.mode;
        WithdrawFragment2 withdrawFragment = this.fragment;
        ResultCallback3 resultCallback3 = this.listener;
        switch (mode) {
            case 0:
                // progressLayout is hidden before any check, even when the fragment has lost its
                // activity.
                withdrawFragment.progressLayout.setVisibility(View.GONE);
                try {
                    // A body counts as success only while the fragment has an activity. With no
                    // activity and no error body, nothing is reported.
                    if (response.body() != null && withdrawFragment.getActivity() != null) {
                        if (resultCallback3 != null) {
                            resultCallback3.onSuccess(null);
                        }
                    } else if (response.errorBody() != null) {
                        // An error body is passed to AppUtils.handleErrorResponse and then
                        // reported to the listener as a failure.
                        AppUtils.handleErrorResponse(withdrawFragment.getActivity(), response);
                        if (resultCallback3 != null) {
                            resultCallback3.onFailure();
                        }
                    } else if (withdrawFragment.getActivity() != null) {
                        // With neither a body nor an error body, a no-response toast is shown, but
                        // the listener is not called.
                        AppUtils.showNoResponseToast(withdrawFragment.getActivity());
                    }
                } catch (Exception e) {
                    // Any exception thrown above becomes a listener failure and a short generic
                    // error toast.
                    e.getMessage();
                    if (resultCallback3 != null) {
                        resultCallback3.onFailure();
                    }
                    Toast.makeText(withdrawFragment.getActivity(), ResourceUtils.getString(R.string.something_went_wrong, withdrawFragment.getActivity()), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                withdrawFragment.progressLayout.setVisibility(View.GONE);
                try {
                    if (response.body() != null && withdrawFragment.getActivity() != null) {
                        // An empty amount field skips the withdrawal, the clearing and the success
                        // report. The amount is parsed with Double.valueOf, so text such as "12a"
                        // throws NumberFormatException; the catch below absorbs it and no
                        // withdrawal starts. The cast requires the host activity to be a
                        // WithdrawActivity.
                        if (!TextUtils.isEmpty(withdrawFragment.etAmount.getText().toString())) {
                            ((WithdrawActivity) withdrawFragment.getActivity()).startWithdrawal(withdrawFragment.authResponse.isData(), Double.valueOf(withdrawFragment.etAmount.getText().toString()), null, WithDrawalType.UPI, withdrawFragment.options.getVideoId(), true, true);
                            // The field is cleared and success is reported only after
                            // startWithdrawal returns.
                            withdrawFragment.clearAmount();
                            resultCallback3.onSuccess(null);
                        }
                    } else if (response.errorBody() != null) {
                        // In this mode an error body goes only to handleErrorResponse, and the
                        // listener is not told of the failure.
                        AppUtils.handleErrorResponse(withdrawFragment.getActivity(), response);
                    } else if (withdrawFragment.getActivity() != null) {
                        // With neither a body nor an error body, both a toast and the error view
                        // appear.
                        AppUtils.showNoResponseToast(withdrawFragment.getActivity());
                        withdrawFragment.showError(ResourceUtils.getString(R.string.something_went_wrong, withdrawFragment.getActivity()), true);
                    }
                } catch (Exception e) {
                    // Any exception from the steps above is caught here, and nothing further is
                    // shown or reported.
                    e.getMessage();
                }
                break;
        }
    }
}
