/*
 * Drives the withdrawal screen: on creation it reads the earnings and charge percentage from the
 * arguments, fills in the stored Paytm number and requests the withdrawal settings, showing a
 * retry layout when offline. The withdraw button checks the phone number and amount, then opens a
 * confirmation dialog with the amount left after the percentage charge. The terms link either
 * loads the terms or, once termsList holds them, lists them in a dialog through TermsAdapter.
 * Network replies go to WithdrawCallback objects made with code 0 for settings and 1 for terms.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration;
import com.money91.R;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import app.callbacks.DismissDialogClickListener;
import resources.ResourceUtils;
import network.RetrofitProvider;
import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import app.background.StringResolver;

import java.util.ArrayList;

public class WithdrawFragment extends BaseLayoutFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Default for totalEarnings when the argument is absent, so -1 means no earnings value was
     * passed in.
     */
    private static final int DEFAULT_STATE = -1;

    @BindView(R.id.rb_paytm)
    RadioButton rb_paytm;

    @BindView(R.id.rb_bank)
    RadioButton rb_bank;

    @BindView(R.id.et_paytm_number)
    EditText et_paytm_number;

    @BindView(R.id.tv_paytm_number)
    TextView tvEnterNumberText;

    @BindView(R.id.et_amount)
    EditText et_amount;

    @BindView(R.id.btn_withdraw)
    Button btn_withdraw;

    @BindView(R.id.tv_max_withdraw_amount)
    TextView tvMaxWithdrawAmount;

    @BindView(R.id.tv_terms_conditions)
    TextView tvTermsConditions;

    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;

    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;

    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;

    @BindView(R.id.btn_retry)
    Button btnRetry;

    /**
     * Holds TOTAL_EARNINGS from the arguments, or -1 when the arguments are missing or lack that
     * key.
     */
    public double totalEarnings = DEFAULT_STATE;
    /**
     * Percentage taken from a withdrawal, e.g. 2.0 means 2 of every 100; read from
     * PAYTM_CHARGE_PERCENTAGE and 0 when absent.
     */
    public double paytmChargePercentage = 0;
    /**
     * Stays null until assigned elsewhere; while null, tapping the terms link starts a load
     * instead of opening the dialog.
     */
    public ArrayList termsList;

    /**
     * One listener instance is shared by both radio buttons, so it sees every change of withdrawal
     * type.
     */
    public final WithdrawTypeChangeListener checkedChangeListener = new WithdrawTypeChangeListener(this);

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            totalEarnings = bundle.getDouble("TOTAL_EARNINGS", DEFAULT_STATE);
            bundle.getDouble("BCOINS_FEE", DEFAULT_STATE);
            paytmChargePercentage = bundle.getDouble("PAYTM_CHARGE_PERCENTAGE", 0);
        }
        // The progress overlay starts hidden; fetchWithdrawalInfo shows it again when it sends the
        // request.
        rlProgressBar.setVisibility(View.GONE);
        et_paytm_number.setText(UserPrefs.getInstance().getPaytmNumber(getActivity()));
        // Moves the cursor to the end of the prefilled number, using the length of the same stored
        // value.
        et_paytm_number.setSelection(UserPrefs.getInstance().getPaytmNumber(getActivity()).length());
        tvMaxWithdrawAmount.setVisibility(View.GONE);
        rb_paytm.setOnCheckedChangeListener(checkedChangeListener);
        rb_bank.setOnCheckedChangeListener(checkedChangeListener);
        // Runs after the views are set up because it may show the progress or retry layouts.
        fetchWithdrawalInfo();
    }


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_withdraw;
    }

    public final void loadTermsAndConditions() {

        // Offline, a no-internet dialog is shown and nothing is requested; the retry layout is not
        // used on this path.
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            DialogUtils.getInstance().showNoInternetDialog(getActivity());
            return;
        }
        rlProgressBar.setVisibility(View.VISIBLE);
        PayBoardApi payBoardApi = RetrofitProvider.getRetrofit(getActivity()).create(PayBoardApi.class);
        // The terms are requested in the user's selected language code, and the reply goes to
        // WithdrawCallback with code 1.
        payBoardApi.getWithdrawalTermsConditions(UserPrefs.getInstance().getSelectedLanguage(getActivity()).getLanguage_code())
                .enqueue(new WithdrawCallback(this, 1));
    }

    public final void fetchWithdrawalInfo() {
        FragmentActivity activity = getActivity();
        // Returns quietly when the fragment is detached, since both the network check and Retrofit
        // need an activity.
        if (activity == null) {
            return;
        }
        if (!AppUtils.isNetworkAvailable(activity)) {
            // Offline, the localized no-internet text goes into the retry layout, whose retry
            // button leads back here through onClick.
            showError(StringResolver.getString(R.string.oops_no_internet, getActivity()), true);
            return;
        }
        rlProgressBar.setVisibility(View.VISIBLE);
        PayBoardApi payBoardApi = RetrofitProvider.getRetrofit(activity).create(PayBoardApi.class);

        payBoardApi.getWithdrawalSettings().enqueue(new WithdrawCallback(this, 0));
    }

    /**
     * Makes the retry layout and its button visible with the given message; they stay until the
     * retry click hides the layout.
     */
    public final void showError(String message, boolean tryAgain) {
        btnRetry.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessageRetryLayout.setText(message);
    }

    @OnClick
    public void onClick(View view) {
        // One handler serves the withdraw button, the terms link and the retry button, told apart
        // by view id.
        int id = view.getId();
        if (id == R.id.btn_withdraw) {
            boolean validationResult = true;
            // Holds the count of characters typed, not the number itself: exactly 10 are required.
            int phoneNumber = et_paytm_number.getText().toString().length();

            if (phoneNumber != 10) {
                Toast toast =
                        Toast.makeText(getActivity(), ResourceUtils.getString(R.string.invalid_phone_number, getActivity()),
                                Toast.LENGTH_SHORT);
                toast.show();
                validationResult = false;
            } else if (!et_paytm_number.getText().toString().startsWith("9") &&
                    !et_paytm_number.getText().toString().startsWith("8") &&
                    !et_paytm_number.getText().toString().startsWith("7") &&
                    !et_paytm_number.getText().toString().startsWith("6")) {

                // Reached when the first digit is not 6, 7, 8 or 9, e.g. 5123456789 is rejected
                // while 9123456789 passes.
                Toast toast =
                        Toast.makeText(getActivity(), ResourceUtils.getString(R.string.invalid_phone_number, getActivity()),
                                Toast.LENGTH_SHORT);
                toast.show();
                validationResult = false;
            } else {
                // The amount is checked only after the phone number has passed, so each tap shows
                // at most one toast.
                if (et_amount.getText().toString().length() == 0) {
                    Toast toast =
                            Toast.makeText(getActivity(), ResourceUtils.getString(R.string.please_enter_amount, getActivity()),
                                    Toast.LENGTH_SHORT);
                    toast.show();
                    validationResult = false;

                } else {
                    // Double.compare gives the sign of the amount, so "0" and "-5" are both
                    // rejected; text that is not a number is rejected the same way.
                    int amount;
                    try {
                        amount = Double.compare(Double.parseDouble(et_amount.getText().toString()), 0);
                    } catch (NumberFormatException e) {
                        amount = 0;
                    }

                    if (amount <= 0) {
                        Toast toast =
                                Toast.makeText(getActivity(), ResourceUtils.getString(R.string.please_enter_amount, getActivity()),
                                        Toast.LENGTH_SHORT);
                        toast.show();
                        validationResult = false;
                    }
                }
            }
            
            /* Show dialog from here */
            if (validationResult && getActivity() != null) {

                TextView txtWithDrawlAmount, txtPayTMWalletCommission, txtReceivePayTMAmount;
                View btnCancel, btnConfirm;

                // The dialog is built only when every check passed and the fragment is still
                // attached.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.layout_confirm_paytm_commission_dialog);

                // A transparent window background lets the dialog layout's own shape show instead
                // of the default frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                txtWithDrawlAmount = (TextView) dialog.findViewById(R.id.txtWithDrawlAmount);
                txtPayTMWalletCommission = (TextView) dialog.findViewById(R.id.txtPayTMWalletCommission);
                txtReceivePayTMAmount = (TextView) dialog.findViewById(R.id.txtReceivePayTMAmount);

                btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
                btnConfirm = (Button) dialog.findViewById(R.id.btnConfirm);

                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

                txtWithDrawlAmount.setText(
                        ResourceUtils.getString(R.string.rs_symbol, getActivity()) + " " + et_amount.getText().toString());
                // Shows the charge as stored, e.g. 2.0 becomes "2.0%".
                txtPayTMWalletCommission.setText(String.valueOf(paytmChargePercentage) + "%");

                // Calculate total receive amount
                double totalReceiveAmount = Double.parseDouble(et_amount.getText().toString());
                // Receive amount is amount × (100 − charge) / 100; e.g. 500 with a 2.0 charge
                // gives 0.98 × 500 = 490, shown as 490.00.
                totalReceiveAmount = ((Double.parseDouble(String.valueOf(100)) - Double.parseDouble(String.valueOf(paytmChargePercentage))) / Double.parseDouble(String.valueOf(100))) * totalReceiveAmount;

                // String.format uses the default locale, so the decimal separator follows the
                // device's language settings.
                txtReceivePayTMAmount.setText(ResourceUtils.getString(R.string.rs_symbol, getActivity()) + " " + String.format("%.2f", totalReceiveAmount));

                // Both buttons get a DismissDialogClickListener on this dialog, told apart by
                // codes 3 and 4.
                btnCancel.setOnClickListener(new DismissDialogClickListener(dialog, 3));
                btnConfirm.setOnClickListener(new DismissDialogClickListener(dialog, 4));

                dialog.show();
            }
        } else if (id == R.id.tv_terms_conditions) {
            if (termsList == null) {
                loadTermsAndConditions();
            } else {
                // A new full-width dialog is built on every tap, listing termsList through
                // TermsAdapter with a light gray divider between rows.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_terms_conditions);
                TextView tvTitle = dialog.findViewById(R.id.tv_title);
                tvTitle.setText(ResourceUtils.getString(R.string.withdrawal_power, getActivity()));
                // Set after setContentView so the window spans the screen width while its height
                // follows the list.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(new TermsAdapter(getActivity(), termsList));
                final Drawable divider = getResources().getDrawable(R.drawable.divider_light_gray);
                recyclerView.addItemDecoration(new SimpleDividerItemDecoration(divider));
                dialog.show();
            }
        } else if (id == R.id.btn_retry) {
            // Hides the retry layout and shows progress at once, before the network check in
            // fetchWithdrawalInfo runs.
            rlRetry.setVisibility(View.GONE);
            rlProgressBar.setVisibility(View.VISIBLE);
            fetchWithdrawalInfo();
        }
    }


}
