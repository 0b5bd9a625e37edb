/*
 * Handles Retrofit results for two withdrawal screens, with kind picking which one. Kind 0 treats
 * owner as a WithdrawFragment2 and listener as a BankListCallback: a successful reply validates
 * the typed amount and starts a bank-account withdrawal through WithdrawActivity, while failures
 * go to the listener. Any other kind treats owner as a SetMPinFragment and listener as a String:
 * the reply is read as a PIN check, and a true result submits the withdrawal through
 * WithdrawActivity. Both paths hide the owner's progress view.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.money91.R;
import com.elrevik.common.models.withdraw_models.WithDrawalType;

import org.json.JSONObject;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import resources.ResourceUtils;

public final class ResponseHandler implements Callback {
    public final BaseLayoutFragment owner;
    public final Object listener;
    /**
     * 0 selects the WithdrawFragment2 branch; every other value selects the SetMPinFragment
     * branch.
     */
    public final int kind;

    public ResponseHandler(BaseLayoutFragment owner, Object listener, int i) {
        this.kind = i;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int i = kind;
        BaseLayoutFragment owner = this.owner;

        switch (i) {
            case 0:

                ((WithdrawFragment2) owner).progressLayout.setVisibility(View.GONE);
                // Exceptions here, such as a NumberFormatException from Double.valueOf when the
                // field holds text like ".", are caught and ignored, leaving the screen as it is
                // after the progress view was hidden.
                try {
                    if (response.body() != null && ((WithdrawFragment2) owner).getActivity() != null) {

                        // An empty amount only shows a toast; the listener is not told anything in
                        // that case.
                        if (TextUtils.isEmpty(((WithdrawFragment2) owner).etAmount.getText().toString())) {
                            if (((WithdrawFragment2) owner).getActivity() != null) {
                                Toast.makeText(((WithdrawFragment2) owner).getActivity(), ResourceUtils.getLocalizedString(R.string.pls_ent_valid_amt, ((WithdrawFragment2) owner).getActivity()), Toast.LENGTH_SHORT).show();
                            }
                            return;

                        }

                        // The amount may equal maxAmount: with maxAmount 500, "500" starts the
                        // withdrawal and "500.5" gets the toast and a cleared field. After
                        // starting, the field is cleared and the listener is told a bank account
                        // was added.
                        if (Double.valueOf(((WithdrawFragment2) owner).etAmount.getText().toString()) <= ((WithdrawFragment2) owner).maxAmount) {
                            ((WithdrawActivity) ((WithdrawFragment2) owner).getActivity()).startWithdrawal(((WithdrawFragment2) owner).authResponse.isData(), Double.valueOf(((WithdrawFragment2) owner).etAmount.getText().toString()), null, WithDrawalType.BANK_ACCOUNT, ((WithdrawFragment2) owner).options.getVideoId(), true, true);
                            ((WithdrawFragment2) owner).clearAmount();
                            ((BankListCallback) listener).onBankAccountAdded();
                        } else {
                            if (((WithdrawFragment2) owner).getActivity() != null) {
                                Toast.makeText(((WithdrawFragment2) owner).getActivity(), ResourceUtils.getString(R.string.pls_ent_valid_amt, ((WithdrawFragment2) owner).getActivity()), Toast.LENGTH_SHORT).show();
                                ((WithdrawFragment2) owner).etAmount.setText("");
                            }
                            return;

                        }
                    } else if (response.errorBody() != null) {
                        // Error responses are shown through AppUtils and forwarded to the listener
                        // only while the fragment is attached.
                        if (((WithdrawFragment2) owner).getActivity() != null) {
                            AppUtils.handleErrorResponse(((WithdrawFragment2) owner).getActivity(), response);
                            ((BankListCallback) listener).onFailure(call, new Throwable(response.message()));
                        }
                    } else {
                        // A reply with neither a body nor an error body still counts as a failure
                        // for the listener.
                        if (((WithdrawFragment2) owner).getActivity() != null) {
                            ((BankListCallback) listener).onFailure(call, new Throwable(response.message()));
                            Toast.makeText(((WithdrawFragment2) owner).getActivity(), ResourceUtils.getString(R.string.something_went_wrong, ((WithdrawFragment2) owner).getActivity()), Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            default:

                ((SetMPinFragment) owner).isSubmitting = false;
                // isSubmitting is cleared before the attachment check, so it resets even after the
                // fragment has left its activity.
                if (((SetMPinFragment) owner).getActivity() != null) {
                    ((SetMPinFragment) owner).progressBarLayout.setVisibility(View.GONE);

                    try {
                        if (response.body() != null) {
                            // The body is read as a JSON object whose boolean "data" says whether
                            // the PIN was accepted; a missing key or an unparsable body throws
                            // into the catch below without updating the input.
                            JSONObject obj = new JSONObject(((ResponseBody) response.body()).string());
                            boolean data = obj.getBoolean("data");
                            if (data) {
                                // A correct PIN sends the withdrawal.
                                Fragment fragment = (SetMPinFragment) owner;
                                String.valueOf(((SetMPinFragment) owner).withdrawAmount);
                                String phoneNumber = ((SetMPinFragment) owner).phoneNumber;
                                int withdrawType = ((SetMPinFragment) owner).withdrawType;
                                ((WithdrawActivity) fragment.getActivity()).submitWithdrawal(((SetMPinFragment) owner).withdrawAmount, phoneNumber, withdrawType, (String) listener);
                            } else {
                                ((SetMPinFragment) owner).passwordInputLayout.setEnabled(true);
                                ((SetMPinFragment) owner).passwordInputLayout.setError(ResourceUtils.getLocalizedString(R.string.wrong_password, ((SetMPinFragment) owner).getActivity()));
                            }
                        } else if (response.errorBody() != null) {
                            // A server error shows its extracted message on the PIN field and
                            // re-enables the field for another try.
                            String errorMessage = AppUtils.extractErrorFromResponse(((SetMPinFragment) owner).getActivity(), response);
                            ((SetMPinFragment) owner).passwordInputLayout.setEnabled(true);
                            ((SetMPinFragment) owner).passwordInputLayout.setError(errorMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    @Override
    public final void onFailure(Call call, Throwable error) {
        int i = kind;
        BaseLayoutFragment owner = this.owner;

        switch (i) {
            case 0:

                // When detached, kind 0 does nothing at all, not even hiding progress; otherwise
                // it hides progress, forwards the error and shows a generic toast.
                if (((WithdrawFragment2) owner).getActivity() != null) {

                    ((WithdrawFragment2) owner).progressLayout.setVisibility(View.GONE);
                    ((BankListCallback) listener).onFailure(call, error);
                    Toast.makeText(((WithdrawFragment2) owner).getActivity(), ResourceUtils.getString(R.string.something_went_wrong, ((WithdrawFragment2) owner).getActivity()), Toast.LENGTH_SHORT).show();

                }
                break;
            default:

                ((SetMPinFragment) owner).isSubmitting = false;
                // The PIN branch only resets its submit flag and progress view; no message is
                // shown.
                if (((SetMPinFragment) owner).getActivity() != null) {
                    ((SetMPinFragment) owner).progressBarLayout.setVisibility(View.GONE);
                }
                break;
        }
    }
}
