/*
 * Screen where the user enters the code sent to their phone. Next checks the code has at least
 * four characters and posts it for verification, with VerifyOtpFragment$5 handling the reply. The
 * resend and edit-number links each open a confirmation dialog whose listener calls apiResendOtp
 * or resets stored data. While resumed, it registers an SMS receiver and a receiver for
 * IncomingSms.OTP_LISTENER_ACTION, so a code arriving by SMS can be filled in and submitted
 * without typing; both are removed on pause.
 */
package org.jalnefen.inputmethod.payboard.ui.registration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrevik.common.models.AuthenticationModel;
import com.elrevik.common.models.OTPModel;
import com.goodiebag.pinview.Pinview;
import com.money91.R;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.receivers.IncomingSms;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import org.jalnefen.inputmethod.payboard.ui.BaseFragment;
import org.jalnefen.inputmethod.payboard.utils.AppDialogs;
import fonts.FontManager;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;

public class VerifyOtpFragment extends BaseFragment {

    /**
     * Bound by Butterknife; the callback classes read editOtp, btnNext and rlProgressBar directly,
     * so these fields must stay package-visible.
     */
    @BindView(R.id.tv_resend_code)
    TextView tvResendCode;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.edit_otp)
    Pinview editOtp;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.tv_edit_number)
    TextView tvEditNumber;
    /**
     * Filter for the in-app code broadcast handled by broadcastReceiver; registerSMSReceiver
     * declares a local variable of the same name for the SMS filter.
     */
    private IntentFilter intentFilter = new IntentFilter(IncomingSms.OTP_LISTENER_ACTION);
    /**
     * Created on the first resume and set back to null after unregistering, so null means no SMS
     * receiver is registered.
     */
    private IncomingSms smsReceiver;

    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_verify_otp;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The overlay starts hidden; each API call shows it and its callback hides it.
        rlProgressBar.setVisibility(View.GONE);
        tvAppName.setTypeface(FontManager.getBoldTypeface(getActivity()));
        editOtp.requestFocus();

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Intentionally saves no state
    }

    @OnClick({R.id.tv_resend_code, R.id.btn_next, R.id.tv_edit_number})
    public void onViewClicked(View view) {
        // One handler serves all three clickable views, so it branches on the view id.
        switch (view.getId()) {
            case R.id.tv_resend_code:
                String mobileNumber = LocalDB.getInstance().getMobileNumber(getActivity());
                String countryCode = LocalDB.getInstance().getCountryCode(getActivity());
                // The format string gets the country code first, then the number.
                String message = String.format(getString(R.string.otp_send_confirmation_msg), countryCode, mobileNumber);
                // The dialog only asks; the resend request is sent from VerifyOtpFragment$2 when
                // the user confirms.
                AppDialogs.getInstance().optConfirmation(getActivity(), message, new VerifyOtpFragment$2(this));
                break;

            case R.id.btn_next:
                if (validate()) {
                    apiVerifyOtp();
                }
                break;

            case R.id.tv_edit_number:
                AppDialogs.getInstance().changeMobileConfirmation(getActivity(), new VerifyOtpFragment$3(this));
                break;
        }
    }

    private void apiVerifyOtp() {
        // Without a network no request is sent and the overlay stays hidden; only the no-internet
        // dialog appears.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            AppUtils.hideKeyboard(getActivity());
            rlProgressBar.setVisibility(View.VISIBLE);
            OTPModel otpModel = new OTPModel();
            otpModel.setOtp(editOtp.getValue());

            ApiService apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
            apiService.verifyOTP(otpModel)
                    .enqueue(new VerifyOtpFragment$5(this));
        } else {
            AppDialogs.getInstance().displayNoInternetDialog(getActivity());
        }
    }

    /**
     * Package-visible so the resend dialog listener can call it; it repeats the authentication
     * request using the number and country code already stored in LocalDB, and VerifyOtpFragment$4
     * handles the reply.
     */
    final void apiResendOtp() {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            AppUtils.hideKeyboard(getActivity());
            rlProgressBar.setVisibility(View.VISIBLE);
            String mobileNumber = LocalDB.getInstance().getMobileNumber(getActivity());
            String countryCode = LocalDB.getInstance().getCountryCode(getActivity());

            AuthenticationModel authentication = new AuthenticationModel();
            authentication.setCountryCode(countryCode);
            authentication.setPhone(mobileNumber);
            authentication.setDeviceId(AppUtils.getDeviceId(getActivity()));
            authentication.setDeviceType("Android");
            authentication.setAppName("garrolix");

            ApiService apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
            apiService.authenticate(authentication)
                    .enqueue(new VerifyOtpFragment$4(this));
        } else {
            AppDialogs.getInstance().displayNoInternetDialog(getActivity());
        }
    }

    /**
     * Called by the verify callback after the verified flag has been stored.
     */
    final void logEvent() {
        PayBoardIndicApplication.getInstance();
        PayBoardIndicApplication.logEvents("otp_verified");
    }

    /**
     * Expects the host activity to be AuthenticationActivity; any other host makes the cast throw.
     */
    final void goToNextFragment() {
        ((AuthenticationActivity) (getActivity())).openDashBoardActivity();
    }

    private boolean validate() {
        // Only the length is checked: "123" is rejected with a toast, while "1234" or longer goes
        // to the server.
        if (editOtp.getValue().length() < 4) {
            Toast.makeText(getActivity(), R.string.please_enter_otp, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Kept in a field so the very instance registered in onResume can be unregistered in onPause.
     */
    private BroadcastReceiver broadcastReceiver = new VerifyOtpFragment$1(this);

    @Override
    public void onPause() {
        super.onPause();
        // Receivers are removed on pause and added again on resume, so codes are filled in only
        // while this screen is in the foreground.
        unRegisterReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerSMSReceiver();
    }

    private void unRegisterReceiver() {
        // Each unregister has its own try, so a failure for one receiver still lets the other be
        // removed.
        try {
            if (smsReceiver != null) {
                getActivity().unregisterReceiver(smsReceiver);
                smsReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerSMSReceiver() {
        try {
            // listen for incoming SMS so the OTP can be read automatically
            if (smsReceiver == null) {
                smsReceiver = new IncomingSms();
            }

            // Priority 999 ranks this receiver ahead of lower-priority listeners when the SMS
            // broadcast is delivered in order.
            final IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
            intentFilter.setPriority(999);
            getActivity().registerReceiver(smsReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Registered as not exported, so only broadcasts from inside this app reach it; this
            // uses the intentFilter field, not the SMS filter above.
            getActivity().registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
