package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.money91.R;
import com.elrevik.common.models.wallet.WalletType;
import com.elrevik.common.models.withdraw_models.WithDrawalType;

import java.io.Serializable;

import com.elrevik.common.models.WithdrawRequestModel;
import com.elrevik.common.utils.UserPrefs;
import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;

import resources.ResourceUtils;

/**
 * Withdrawal host opened from the wallet and KYC screens with the KYC extras (TOTAL_EARNINGS,
 * WALLET_TYPE, ICON_IMAGE_URL, WALLET_NAME). It starts on the withdrawal options screen and moves to
 * the transaction password screen when a password has to be set or entered.
 */
public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.container)
    FrameLayout frameLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public WalletType walletType = WalletType.WALLET;
    public String walletIconUrl;
    public String walletName;
    public double balance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        tvTitle.setText(ResourceUtils.getString(R.string.withdraw, this));
        PayBoardIndicApplication.logFirebaseEvent("withdraw_screen_opened");

        balance = getIntent().getDoubleExtra("TOTAL_EARNINGS", 0.0);
        Serializable type = getIntent().getSerializableExtra("WALLET_TYPE");
        if (type instanceof WalletType) {
            walletType = (WalletType) type;
        }
        walletIconUrl = getIntent().getStringExtra("ICON_IMAGE_URL");
        walletName = getIntent().getStringExtra("WALLET_NAME");

        // On recreation the fragment manager restores the screen that was showing.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new WithdrawFragment2())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Opens the transaction password screen. isMpinSet selects entering an existing password or
     * setting a new one; with isWithdrawal the amount, type and phone of the pending withdrawal go
     * along, and addToBackStack lets back return to the options screen.
     */
    public void startWithdrawal(boolean isMpinSet, double amount, String phoneNumber, WithDrawalType withdrawType,
                                String howToEarnVideoId, boolean isWithdrawal, boolean addToBackStack) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_MPIN_SET", isMpinSet);
        bundle.putDouble("TOTAL_EARNINGS", balance);
        bundle.putString("HOW_TO_EARN_VID", howToEarnVideoId);
        if (isWithdrawal) {
            bundle.putDouble("WITHDRAW_AMOUNT", amount);
            if (withdrawType != null) {
                bundle.putInt("WITHDRAW_TYPE", withdrawType.ordinal());
            }
            if (phoneNumber != null) {
                bundle.putString("PHONE_NUMBER", phoneNumber);
            }
        }
        SetMPinFragment fragment = new SetMPinFragment();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, 0, 0, R.anim.slide_out_right)
                .replace(R.id.container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Called once the transaction password has been set: returns to the options screen and
     * reloads it, which now finds the password set.
     */
    public void onMPinSet(double totalEarnings) {
        balance = totalEarnings;
        getSupportFragmentManager().popBackStackImmediate();
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        if (current instanceof WithdrawFragment2) {
            ((WithdrawFragment2) current).reloadData();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new WithdrawFragment2())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Sends the withdrawal once its transaction password was accepted (withdrawType is the
     * WithDrawalType ordinal the password screen was given). The server refuses an amount under its
     * minimum or over the balance; an accepted one is shown with its status, and the wallet screen
     * is told to reload.
     */
    public void submitWithdrawal(double amount, String phoneNumber, int withdrawType, String password) {
        WithdrawRequestModel request = new WithdrawRequestModel();
        request.setAmount(amount);
        request.setPhoneNumber(phoneNumber);
        request.setWalletType(walletType);
        request.setAuthToken(UserPrefs.getInstance().getAuthToken(this));
        request.setWithDrawalType(WithDrawalType.values()[withdrawType].intValue());
        request.setPassword(password);
        ApiClient.getClient(this).create(ApiService.class).withdrawRequest(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isFinishing()) {
                    return;
                }
                try {
                    if (response.body() == null) {
                        AppUtils.handleErrorResponse(WithdrawActivity.this, response);
                        return;
                    }
                    JSONObject data = new JSONObject(response.body().string()).getJSONObject("data");
                    balance = data.getDouble("currentBalance");
                    setResult(RESULT_OK);
                    onMPinSet(balance);
                    Bundle args = new Bundle();
                    args.putLong("TRANSACTION_IDENTIFIER", data.getLong("withdrawalId"));
                    args.putInt("WALLET_TYPE", walletType.intValue());
                    WithdrawStatusBottomSheet sheet = new WithdrawStatusBottomSheet();
                    sheet.setArguments(args);
                    sheet.show(getSupportFragmentManager(), "withdraw_status");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtils.showSomethingWentWrong(WithdrawActivity.this);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
