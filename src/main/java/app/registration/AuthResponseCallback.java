/*
 * Handles the result of an authentication request made from the WhatsApp registration fragment,
 * updating that fragment's form and storing the returned session data. Each callback first checks
 * that the fragment is still attached to an activity, and does nothing if it is not. The response
 * path hides the retry label and shows the progress indicator while it works. It then either
 * completes login or puts the form back, with the label visible and progress hidden. The failure
 * path restores the form the same way. Every view is read again through the fragment's binding and
 * null-checked, so a cleared binding skips that view instead of throwing.
 */
package app.registration;

import kotlin.text.StringsKt;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.elrevik.common.models.AuthenticationResponseModel;
import com.elrevik.common.utils.UserPrefs;

import app.checks.CompositeHelper;
import app.ui.binding.FormBinding;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationActivity;
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationWhatsAppFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AuthResponseCallback implements Callback<ResponseBody> {
    /**
     * Fragment whose views, flags and login methods both callbacks act on.
     */
    public final AuthenticationWhatsAppFragment registrationFragment;

    public AuthResponseCallback(AuthenticationWhatsAppFragment registrationFragment) {
        this.registrationFragment = registrationFragment;
    }

    /**
     * Called when no HTTP response arrives or the request could not be processed. It shows the
     * throwable's message in a toast and then the shared generic error, so two messages may
     * appear.
     */
    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable throwable) {
        AuthenticationWhatsAppFragment fragment = this.registrationFragment;
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.requireActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            fragment.isSubmitting = false;
            AppUtils.showSomethingWentWrong(fragment.getActivity());
            FormBinding binding = fragment.binding;
            View addressLabel = binding != null ? binding.fifthText : null;
            if (addressLabel != null) {
                addressLabel.setVisibility(View.VISIBLE);
            }

            binding = fragment.binding;
            View progressBar = binding != null ? binding.secondProgress : null;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Called for any HTTP response, including error statuses. Retrofit puts a successful status's
     * payload in body() and an error status's payload in errorBody(), and that choice picks the
     * branch below.
     */
    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        AuthenticationWhatsAppFragment fragment = this.registrationFragment;
        if (fragment.getActivity() != null) {
            // The request has finished, so the flag is cleared before any branch runs, including
            // the branches that restore the form.
            fragment.isSubmitting = false;
            FormBinding binding = fragment.binding;
            View addressLabel = binding != null ? binding.fifthText : null;
            if (addressLabel != null) {
                addressLabel.setVisibility(View.GONE);
            }

            // Progress stays visible while the body is parsed and stored; only the not-verified
            // and error branches hide it again.
            binding = fragment.binding;
            View progressBar = binding != null ? binding.secondProgress : null;
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            Object body = response.body();
            if (body != null) {
                // Set only after onLoginComplete returns. An exception in parsing, from a missing
                // data object or from any earlier save therefore leaves it false, and the form is
                // restored after the toast.
                boolean verified = false;
                try {
                    // Reading string() consumes the body stream. Malformed JSON, or an empty
                    // string that Gson maps to null and that then fails on getMessage, ends in the
                    // catch below.
                    AuthenticationResponseModel parsedResponse = new com.google.gson.Gson()
                            .fromJson(((ResponseBody) body).string(), AuthenticationResponseModel.class);
                    // Matches "success" ignoring case; any other message restores the form so the
                    // user can retry.
                    if (StringsKt.equals(parsedResponse.getMessage(), "success", true)) {
                        binding = fragment.binding;
                        // The referral group is joined only when the third input is shown and
                        // holds text; a hidden field is ignored even if it has a value.
                        boolean phoneInputVisible = binding != null && binding.thirdInputText != null
                                && binding.thirdInputText.getVisibility() == View.VISIBLE;

                        if (phoneInputVisible) {
                            binding = fragment.binding;
                            Editable text = binding != null && binding.thirdInputText != null ? binding.thirdInputText.getText() : null;

                            if (!TextUtils.isEmpty(String.valueOf(text))) {
                                binding = fragment.binding;
                                text = binding != null && binding.thirdInputText != null ? binding.thirdInputText.getText() : null;

                                AppUtils.joinReferralGroup(String.valueOf(text));
                            }
                        }

                        // All five values come from the response's data object and are saved
                        // against the application context, so they outlive this fragment. A null
                        // data object throws here, before login completes.
                        UserPrefs.getInstance().setXmppId(PayBoardIndicApplication.getInstance(), parsedResponse.getData().getXmppUserId());
                        UserPrefs.getInstance().setAuthToken(PayBoardIndicApplication.getInstance(), parsedResponse.getData().getAuthToken());
                        UserPrefs.getInstance().setJwtToken(PayBoardIndicApplication.getInstance(), parsedResponse.getData().getJwtToken());
                        UserPrefs.getInstance().setRefreshToken(PayBoardIndicApplication.getInstance(), parsedResponse.getData().getRefreshToken());
                        UserPrefs.getInstance().setReferrerCode(PayBoardIndicApplication.getInstance(), parsedResponse.getData().getReferrerCode());
                        PayBoardIndicApplication.logFirebaseEvent("otp_verified");
                        CompositeHelper.getInstance();
                        UserPrefs.getInstance().getUserId(PayBoardIndicApplication.getInstance());
                        // A second event is logged, in addition to otp_verified, when the hosting
                        // activity is not an AuthenticationActivity.
                        if (!(fragment.getActivity() instanceof AuthenticationActivity)) {
                            PayBoardIndicApplication.logFirebaseEvent("otp_verified_guest");
                        }

                        // Login completion runs before the reporting reasons are fetched. An
                        // exception from the fetch is still toasted, but it no longer restores the
                        // form because verified is already true.
                        AuthenticationWhatsAppFragment.onLoginComplete(fragment);
                        verified = true;
                        AppUtils.fetchReportingReasons(PayBoardIndicApplication.getInstance());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(fragment.requireActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Reached both for a message other than success and after a caught exception.
                if (!verified) {
                    binding = fragment.binding;
                    addressLabel = binding != null ? binding.fifthText : null;
                    if (addressLabel != null) {
                        addressLabel.setVisibility(View.VISIBLE);
                    }

                    binding = fragment.binding;
                    progressBar = binding != null ? binding.secondProgress : null;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            } else if (response.errorBody() != null) {
                // For an error status, the server's message is extracted and set as the error on
                // the second input layout, alongside the fragment's invalid-OTP handling.
                String errorMessage = AppUtils.extractErrorFromResponse(fragment.getActivity(), response);
                fragment.showInvalidOtpError();
                binding = fragment.binding;
                TextInputLayout passwordLayout = binding != null ? binding.secondInputLayout : null;
                if (passwordLayout != null) {
                    passwordLayout.setError(errorMessage);
                }

                binding = fragment.binding;
                addressLabel = binding != null ? binding.fifthText : null;
                if (addressLabel != null) {
                    addressLabel.setVisibility(View.VISIBLE);
                }

                binding = fragment.binding;
                progressBar = binding != null ? binding.secondProgress : null;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            } else {
                // Neither body nor error body is present. Only a toast is shown here, and the form
                // views keep the state set at the top of this method.
                AppUtils.showNoResponseToast(fragment.getActivity());
            }
        }

    }
}
