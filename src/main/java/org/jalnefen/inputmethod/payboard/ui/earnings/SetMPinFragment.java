/*
 * Runs the withdrawal password step: depending on the arguments bundle, the user either sets a new
 * withdrawal password or enters the existing one before withdrawing. A submit tap first requires
 * the terms checkbox and at least 6 characters. In set mode, submitPassword wraps the password in
 * a DTO, serializes it to JSON, AES-encrypts it and sends an update request. In validate mode,
 * only the raw password is encrypted and sent for validation. The static helpers showOtpDialog and
 * registerSmsRetriever build the OTP dialog, its countdown and the SMS and "OTP" receivers, and
 * those receivers are unregistered when the dialog closes or the fragment stops.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.garrolix.base.custom_view.TextInputEditTextLocalized;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.EncModel;
import com.elrevik.common.models.wallet.WalletType;
import com.elrevik.common.models.withdraw_models.UserTransactionPasswordDTO;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import java.util.concurrent.TimeUnit;

import resources.ResourceUtils;

@SuppressWarnings("WeakerAccess")
public class SetMPinFragment extends BaseLayoutFragment implements View.OnClickListener {
    /**
     * Filled by SetMPinFragment_ViewBinding rather than findViewById, and shows the terms text
     * with its clickable link.
     */
    @BindView(R.id.tv_t_n_c)
    TextView tvTnC;

    //Variables
    public boolean isMpinSet;
    /**
     * totalEarnings is shown in set mode and withdrawAmount in validate mode; both fall back to 0
     * when the bundle lacks them.
     */
    public double totalEarnings, withdrawAmount;
    public int withdrawType;
    private WalletType walletType = WalletType.WALLET;
    /**
     * Set to true only by onClickForgotPassword, which also moves the screen back to set mode.
     */
    public boolean isForgotPasswordMode = false;
    public String howToEarnVideoId;
    /**
     * Blocks repeat submit taps while a validation request is pending; it is cleared here only
     * when no network is available.
     */
    public boolean isSubmitting = false;
    // OTP resend requests made from the OTP dialog, limited to maxAttempts
    public int attemptCount = 0;
    public int maxAttempts = 3;

    //Views
    public TextInputEditTextLocalized passwordInput;
    public TextInputLayout passwordInputLayout;
    public ButtonLocalized submitButton;
    public View firstCardLayout;
    public TextView amountView, walletBalanceView;
    public TextViewLocalized forgotPasswordView;
    public ImageView walletIcon;
    public RelativeLayout progressBarLayout;
    public CheckBox termsCheckBox;
    public FragmentActivity activity;


    //OTP Variables
    public String phoneNumber;
    /**
     * Fallback used by the bundle reads for the amounts and the withdraw type.
     */
    public static final int DEFAULT_ZERO = 0;
    /**
     * Expected OTP length, read from shared preferences in onViewCreated with 4 as the default;
     * incoming codes are formatted only when their "length" extra matches it.
     */
    public int otpLength;
    public Dialog otpDialog;
    public ProgressBar otpProgressBar;
    public SmsRetrieverClient smsRetrieverClient;
    public app.receiver.SmsBroadcastReceiver smsReceiver;
    /**
     * Registered for the local "OTP" action. It dismisses the dialog first and then parses the
     * "length" and "useCaseId" extras with Integer.parseInt, which throws NumberFormatException if
     * either extra is missing or not numeric.
     */
    public final BroadcastReceiver otpBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            otpDialog.dismiss();
            String criteria = intent.getStringExtra("category");
            String message = intent.getStringExtra("message");
            int length = Integer.parseInt(intent.getStringExtra("length"));
            int currentUseCaseId = Integer.parseInt(intent.getStringExtra("useCaseId"));
            int useCaseId = UserPrefs.getInstance().getUseCaseId(getActivity());
            // The code is applied only when the broadcast's use case matches the stored one or is
            // 0; any other use case is ignored.
            if (currentUseCaseId == useCaseId) {
                if (length == otpLength) {
                    if (!criteria.equals("TRANSACTION") && message.length() >= 6) {
                        // Non-TRANSACTION codes of the expected length are split into two groups
                        // of three: "123456" becomes "123 456". Codes shorter than 6 characters
                        // are left as they are.
                        message = (message.substring(0, 3) + " " + message.substring(3, 6));
                    }
                    otpInput.setText(message);
                } else {
                    // For an unexpected length, spaces are stripped. The selection below uses
                    // the stripped length.
                    message = message.replace(" ", "");
                    otpInput.setText(message);
                }
                // Puts the cursor after the inserted code, for example at 7 for "123 456".
                otpInput.setSelection(message.length());
            } else if (currentUseCaseId == 0) {
                if (length == otpLength) {
                    if (!criteria.equals("TRANSACTION") && message.length() >= 6) {
                        message = (message.substring(0, 3) + " " + message.substring(3, 6));
                    }
                    otpInput.setText(message);
                } else {
                    message = message.replace(" ", "");
                    otpInput.setText(message);
                }
                otpInput.setSelection(message.length());
            }
        }
    };
    public TextView getOtpOnCallView;
    public TextView resendCodeView;
    public TextView otpTimerView;
    public TextInputEditTextLocalized otpInput;
    /**
     * Read by onFinish to decide whether the call option appears; onFinish compares against the
     * literal 5 rather than this constant.
     */
    public int resendAttempts = 0;
    public final int MAX_RESEND_ATTEMPTS = 5;
    /**
     * Counts down two minutes in one-second steps and is started each time showOtpDialog opens the
     * dialog.
     */
    public final CountDownTimer countDownTimer = new CountDownTimer(OTP_TIMER_DURATION, OTP_INTERVAL) {
        @Override
        public void onTick(long millisUntilFinished) {
            // A detached fragment has no activity, so the timer stops without touching the dialog
            // views.
            if (getActivity() == null) {
                cancel();
                return;
            }
            // Minutes and leftover seconds are formatted as mm:ss. For example, 95000 ms gives 1
            // minute and 95 - 60 = 35 seconds, shown as "01:35".
            otpTimerView.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                            .toMinutes(millisUntilFinished))));
        }

        @Override
        public void onFinish() {
            if (getActivity() == null) {
                cancel();
                return;
            }
            otpTimerView.setVisibility(View.GONE);
            resendCodeView.setVisibility(View.VISIBLE);
            // The call option appears only after 1 to 4 resends; with no resends, or 5 or more,
            // only the resend link is shown.
            if (resendAttempts > 0 && resendAttempts < 5)
                getOtpOnCallView.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.set_mpin_fragment;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        walletIcon = view.findViewById(R.id.iv_wallet_type_icon);
        walletBalanceView = view.findViewById(R.id.tv_your_wallet_balance);
        // The wallet icon and name are filled only when the host is WithdrawActivity; under any
        // other host they keep their layout defaults.
        if (getActivity() != null && getActivity() instanceof WithdrawActivity) {
            WithdrawActivity activity = (WithdrawActivity) getActivity();
            AppUtils.loadImageWithFallback(getActivity(), walletIcon, activity.walletIconUrl);
            walletBalanceView.setText(String.format(ResourceUtils.getString(R.string.your_wallet_name_balance, getActivity()), activity.walletName));
        }

        termsCheckBox = view.findViewById(R.id.cb_agree);
        termsCheckBox.setOnClickListener(this);
        TextView txtTermsAndCondition = view.findViewById(R.id.tv_t_n_c);
        txtTermsAndCondition.setOnClickListener(this);

        passwordInput = view.findViewById(R.id.et_password);
        submitButton = view.findViewById(R.id.btn_set_mpin);
        submitButton.setOnClickListener(this);
        amountView = view.findViewById(R.id.tv_amount);
        TextView howToEarnWalletView = view.findViewById(R.id.tv_earn_wallet);;
        howToEarnWalletView.setOnClickListener(this);
        firstCardLayout = view.findViewById(R.id.lay_first_card);
        passwordInputLayout = view.findViewById(R.id.til_enter_number);
        forgotPasswordView = view.findViewById(R.id.tv_frg_pwd);
        // Adds the underline flag to the existing paint flags so the link styling is kept.
        forgotPasswordView.setPaintFlags(forgotPasswordView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        forgotPasswordView.setOnClickListener(this);
        progressBarLayout = view.findViewById(R.id.rl_progress_bar);

        //Get Data From Bundle
        Bundle bundle = getArguments();
        // Without arguments, isMpinSet stays false, so the screen opens in set mode with amounts
        // of 0.
        if (bundle != null) {
            isMpinSet = bundle.getBoolean("IS_MPIN_SET", false);
            totalEarnings = bundle.getDouble("TOTAL_EARNINGS", DEFAULT_ZERO);
            withdrawAmount = bundle.getDouble("WITHDRAW_AMOUNT", DEFAULT_ZERO);
            withdrawType = bundle.getInt("WITHDRAW_TYPE", DEFAULT_ZERO);
            howToEarnVideoId = bundle.getString("HOW_TO_EARN_VID", "");
            if (bundle.containsKey("PHONE_NUMBER"))
                phoneNumber = bundle.getString("PHONE_NUMBER");
        }

        // Calls getActivity() without a null check, so this runs only while the fragment is
        // attached.
        otpLength = getActivity().getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                .getInt("LAST_SAVE_OTP_LENGTH", 4);
        String searchYourLabel = ResourceUtils.getString(R.string.terms_n_conditions_small, getActivity());
        String completeText = String.format(ResourceUtils.getString(R.string.tnc_complete_text, getActivity()), searchYourLabel);
        // Only the "terms and conditions" part of the sentence becomes a link, and taps on it go
        // to TermsClickListener; LinkMovementMethod is needed for the span to receive clicks.
        SpannableString spannableString = AppUtils.linkHighlight(completeText, searchYourLabel, getResources().getColor(R.color.blue_color), new TermsClickListener(this));
        tvTnC.setMovementMethod(LinkMovementMethod.getInstance());
        tvTnC.setText(spannableString);

        // Shows totalEarnings first; validate mode replaces it with withdrawAmount just below.
        amountView.setText(String.valueOf(totalEarnings));
        // Both modes hide the first card. They differ in the hint and in whether the
        // forgot-password link is shown.
        if (isMpinSet) {
            firstCardLayout.setVisibility(View.GONE);
            forgotPasswordView.setVisibility(View.VISIBLE);
            submitButton.setText(ResourceUtils.getString(R.string.submit, getActivity()));
            passwordInput.setHint(ResourceUtils.getString(R.string.enter_password, getActivity()));

            amountView.setText(String.valueOf(withdrawAmount));
        } else {
            submitButton.setText(ResourceUtils.getString(R.string.submit, getActivity()));
            passwordInput.setHint(ResourceUtils.getString(R.string.set_pass_to_wdrl, getActivity()));
            firstCardLayout.setVisibility(View.GONE);
            forgotPasswordView.setVisibility(View.GONE);
        }
    }

    /**
     * 2 × 60 × 1000 = 120000 ms, ticking every 1000 ms; these are static, so they are available to
     * the countDownTimer field initializer above.
     */
    private static final long OTP_TIMER_DURATION = 2L * 60 * 1000;
    private static final long OTP_INTERVAL = 1000;

    /**
     * Uses fragment.activity, which is set in onViewCreated, so it must be called after the view
     * exists. The timer, resend and call views all start hidden; the resend and call views appear
     * only in onFinish. Each call builds a new dialog and restarts the shared timer.
     */
    public static void showOtpDialog(SetMPinFragment fragment) {
        fragment.otpDialog = new Dialog(fragment.activity);
        fragment.otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fragment.otpDialog.setCanceledOnTouchOutside(false);
        fragment.otpDialog.setContentView(R.layout.wdrl_otp_dialog);
        TextView otpMessageView = fragment.otpDialog.findViewById(R.id.tv_no_msg);
        fragment.otpTimerView = fragment.otpDialog.findViewById(R.id.timerText);
        otpMessageView.setText(String.format(ResourceUtils.getString(R.string.otp_wdrl_mbl_msg, fragment.activity),
                UserPrefs.getInstance().getMobileNumber(fragment.activity)));
        fragment.otpProgressBar = fragment.otpDialog.findViewById(R.id.dialog_progressbar);
        fragment.resendCodeView = fragment.otpDialog.findViewById(R.id.tv_resend_code);
        fragment.getOtpOnCallView = fragment.otpDialog.findViewById(R.id.tv_get_otp_on_call);
        fragment.resendCodeView.setVisibility(View.GONE);
        fragment.getOtpOnCallView.setVisibility(View.GONE);
        fragment.otpTimerView.setVisibility(View.GONE);
        // The same listener class serves both views; code 0 is for resend and code 1 for the call
        // option.
        fragment.resendCodeView.setOnClickListener(new SetMPinClickListener(fragment, 0));
        fragment.getOtpOnCallView.setOnClickListener(new SetMPinClickListener(fragment, 1));
        fragment.otpInput = fragment.otpDialog.findViewById(R.id.et_otp);
        // Mode 3 of EarningsTextWatcher watches the OTP field.
        fragment.otpInput.addTextChangedListener(new EarningsTextWatcher(fragment, 3));


        // Dismissal goes through DismissListener with code 1; the fragment's dismissal hook,
        // onDialogDismissed, unregisters the receivers.
        fragment.otpDialog.setOnDismissListener(new org.jalnefen.inputmethod.payboard.ui.dashboard.DismissListener(fragment, 1));
        fragment.otpDialog.show();
        fragment.countDownTimer.start();
        fragment.otpInput.requestFocus();
    }

    /**
     * Does nothing while the fragment is detached. An existing smsReceiver is reused. Errors from
     * registering the "OTP" receiver are swallowed, and the retriever task's success and failure
     * are both ignored.
     */
    public static void registerSmsRetriever(SetMPinFragment fragment) {
        if (fragment.getActivity() != null) {
            fragment.smsRetrieverClient = SmsRetriever.getClient(fragment.getActivity());
            if (fragment.smsReceiver == null)
                fragment.smsReceiver = new app.receiver.SmsBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            intentFilter.setPriority(1000);
            // Exported so Play services can deliver the retrieved SMS, but limited to senders
            // holding the SMS retriever SEND permission.
            fragment.getActivity().registerReceiver(fragment.smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null, Context.RECEIVER_EXPORTED);
            try {
                fragment.getActivity().registerReceiver(fragment.otpBroadcastReceiver, new IntentFilter("OTP"), Context.RECEIVER_NOT_EXPORTED);
            } catch (Exception ignored) {
            }
            Task<Void> task = fragment.smsRetrieverClient.startSmsRetriever();
            task.addOnSuccessListener(unused -> {
            });
            task.addOnFailureListener(e -> {
            });
        }
    }

    /**
     * The analytics event is logged and the payload is encrypted before the length check, so both
     * happen even when the alert is shown and no request is sent. isResend is sent as the flag
     * asking for the OTP by call.
     */
    public final void submitPassword(boolean isResend) {
        UserTransactionPasswordDTO dto = new UserTransactionPasswordDTO();
        dto.setPassword(passwordInput.getText().toString());
        dto.setReceiveOtpOverCall(isResend);

        String message = new Gson().toJson(dto, UserTransactionPasswordDTO.class);
        AesKeysModel aesKeysModel = UserPrefs.getInstance().getAesKeysModel(PayBoardIndicApplication.getInstance());
        message = app.checks.AesDecryptor.encrypt(aesKeysModel.getAES_KEY(), aesKeysModel.getINIT_VECTOR(),
                aesKeysModel.getCIPHER(), message);

        EncModel encModel = new EncModel(message);
        PayBoardIndicApplication.logFirebaseEvent("withdraw_set_password");
        // This method checks the 6-character minimum itself rather than relying on the check in
        // onClick.
        if (passwordInput.getText().length() < 6) {
            DialogUtils.showAlertDialog(activity, ResourceUtils.getString(R.string.alert, activity),
                    ResourceUtils.getString(R.string.pwd_alt_msg, activity));
        } else {
            if (AppUtils.isNetworkAvailable(getActivity())) {
                progressBarLayout.setVisibility(View.VISIBLE);
                PayBoardApi service = network.RetrofitProvider.getClient(getActivity()).create(PayBoardApi.class);
                // Code 0 tells SetMPinCallback that this is the update-password request.
                service.updateTransactionPassword(encModel).enqueue(new SetMPinCallback(this, 0));
            } else {
                if (getActivity() != null) {
                    // When offline, any open OTP dialog is closed before the no-internet dialog
                    // appears.
                    if (otpDialog != null)
                        otpDialog.dismiss();
                    DialogUtils.getInstance().showNoInternetDialog(getActivity());
                }
            }
        }
    }

    /**
     * The OTP dialog was closed: no more codes are expected, so the receivers are dropped.
     */
    public final void onDialogDismissed() {
        unregisterReceivers();
    }

    /**
     * Both receivers are dropped together, but only when smsReceiver is non-null. Clearing it
     * makes a second call do nothing. Any exception, including one from a detached fragment, is
     * caught and printed.
     */
    public final void unregisterReceivers() {
        try {
            if (smsReceiver != null) {
                getActivity().unregisterReceiver(smsReceiver);
                getActivity().unregisterReceiver(otpBroadcastReceiver);
                smsReceiver = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        // Stopping the fragment releases the receivers, even if the OTP dialog is still open.
        super.onStop();
        unregisterReceivers();
    }

    @Override
    public final void onClick(View view) {
        // The checkbox and the terms text also send clicks here but match no case, so nothing
        // happens; the checkbox state is read only on submit.
        switch (view.getId()) {
            case R.id.tv_frg_pwd:
                PayBoardIndicApplication.logFirebaseEvent("withdraw_forgot_pasword");
                onClickForgotPassword();
                break;

            case R.id.tv_earn_wallet:
                PayBoardIndicApplication.logFirebaseEvent("withdraw_how_to_earn_wallet");
                // The bundle's video id is preferred. Next comes WITHDRAW_VIDEO_ID from the local
                // database, and if both are empty an error toast is shown.
                if (TextUtils.isEmpty(howToEarnVideoId)) {
                    if (!TextUtils.isEmpty(AppDB.getInstance(getActivity().getApplicationContext()).keyValueLocalStorageDao()
                            .getStringValueFor("WITHDRAW_VIDEO_ID")))
                        AppUtils.playYoutubeVideo(getActivity(), AppDB.getInstance(getActivity().getApplicationContext())
                                .keyValueLocalStorageDao().getStringValueFor("WITHDRAW_VIDEO_ID"));
                    else
                        Toast.makeText(activity, ResourceUtils.getString(R.string.something_went_wrong, getActivity()), Toast.LENGTH_SHORT).show();
                } else
                    AppUtils.playYoutubeVideo(getActivity(), howToEarnVideoId);
                break;
            case R.id.btn_set_mpin:
                // Ignores taps while a validation request is pending.
                if (isSubmitting) return;
                if (!termsCheckBox.isChecked()) {
                    DialogUtils.showAlertDialog(activity, ResourceUtils.getString(R.string.alert, activity),
                            ResourceUtils.getString(R.string.please_check_t_n_c, activity));
                    return;
                }
                if (passwordInput.getText().length() >= 6) {
                    if (isMpinSet) {
                        PayBoardIndicApplication.logFirebaseEvent("WITHDRAW_VALIDATE_PASSWORD");
                        isSubmitting = true;
                        // Validate mode encrypts the bare password string, while set mode encrypts
                        // a JSON DTO.
                        final AesKeysModel aesKeysModel = UserPrefs.getInstance().getAesKeysModel(PayBoardIndicApplication.getInstance());
                        String password = passwordInput.getText().toString();
                        String message = app.checks.AesDecryptor.encrypt(aesKeysModel.getAES_KEY(), aesKeysModel.getINIT_VECTOR(),
                                aesKeysModel.getCIPHER(), password);
                        final EncModel encModel = new EncModel(message);
                        if (AppUtils.isNetworkAvailable(getActivity())) {
                            progressBarLayout.setVisibility(View.VISIBLE);
                            if (passwordInput.getText().length() > 5) {
                                PayBoardApi service = network.RetrofitProvider.getClient(getActivity()).create(PayBoardApi.class);
                                // ResponseHandler is given the plaintext password and code 1 for
                                // the validation response.
                                service.validateTransactionPassword(encModel).enqueue(new ResponseHandler(this, password, 1));
                            }
                        } else {
                            // Cleared here so the user can tap submit again after the no-internet
                            // dialog.
                            isSubmitting = false;
                            DialogUtils.getInstance().showNoInternetDialog(getActivity());
                        }
                    } else
                        submitPassword(false);
                } else {
                    DialogUtils.showAlertDialog(activity, ResourceUtils.getString(R.string.alert, activity),
                            ResourceUtils.getString(R.string.pwd_alt_msg, activity));
                }
                break;
        }
    }

    /**
     * Switches to set mode: with isMpinSet false, the next submit goes through submitPassword
     * instead of validation. The hint changes to the set-password text and the forgot link is
     * hidden.
     */
    private void onClickForgotPassword() {
        firstCardLayout.setVisibility(View.GONE);
        forgotPasswordView.setVisibility(View.GONE);
        submitButton.setText(ResourceUtils.getString(R.string.submit, getActivity()));
        passwordInput.setHint(ResourceUtils.getString(R.string.set_pass_to_wdrl, getActivity()));

        isMpinSet = false;
        isForgotPasswordMode = true;

        // Clears any error shown on the field and empties it so a new password is typed from
        // scratch.
        passwordInputLayout.setEnabled(false);
        passwordInputLayout.setError(null);
        passwordInputLayout.setEnabled(true);
        passwordInput.setText("");
    }
}
