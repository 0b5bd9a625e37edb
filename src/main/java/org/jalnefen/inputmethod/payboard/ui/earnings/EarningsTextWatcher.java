/*
 * Watches text fields on several earnings screens and recomputes derived values as the user types,
 * with the mode set at construction choosing which fragment type the watcher casts to. Depending
 * on the mode it converts a reward amount into a token value, prices a token or pre-sale quantity,
 * submits an encrypted OTP once enough digits are entered, or checks and records a withdrawal
 * amount. onTextChanged acts only for the withdrawal screen, and afterTextChanged covers the rest;
 * both read and write the host fragment's public fields and views directly.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import kotlin.text.StringsKt;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.checks.AesDecryptor;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.EncModel;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import resources.ResourceLookup;
import network.RetrofitProvider;
import resources.ResourceUtils;

import java.text.DecimalFormat;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import app.background.StringResolver;

// mode selects which host fragment this watcher serves.
public final class EarningsTextWatcher implements TextWatcher {
    public final int mode;

    public final Fragment fragment;

    public EarningsTextWatcher(Fragment f, int i) {
        this.mode = i;
        this.fragment = f;
    }

    // Reads the string from the app's language cache, falling back to resources; literal "\n" becomes a line break.
    private static String localizedString(FragmentActivity activity, int resId) {
        // A detached fragment yields an empty string; the same happens when the application
        // context is not ScrollStateAware, since the text then stays empty.
        if (activity == null) {
            return "";
        }
        String text = "";
        Context applicationContext = activity.getApplicationContext();
        if (applicationContext instanceof ScrollStateAware) {
            text = StringResolver.resolve(applicationContext, resId,
                    ((PayBoardIndicApplication) applicationContext).languageStrings);
            if (text == null) {
                text = ResourceLookup.getString(activity, resId, "context.resources.getString(resName)");
            }
        }
        return StringsKt.replace(text, "\\n", "\n", false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0: {
                break;
            }


            case 1: {
                break;
            }


            case 2: {
                break;
            }


            case 3: {
                break;
            }


            default: {
                try {
                    // An empty field is skipped, so the limit message keeps its current state.
                    if (((WithdrawFragment2) fragment).etAmount.getText().length() > 0) {
                        // The amount is parsed as a whole number and compared with maxAmount; with
                        // maxAmount 500, typing 600 shows the limit message formatted with the
                        // maximum, while 400 hides it.
                        if (Long.valueOf(((WithdrawFragment2) fragment).etAmount.getText().toString()).longValue()
                                > ((WithdrawFragment2) fragment).maxAmount) {
                            ((WithdrawFragment2) fragment).tvMaxLimit.setText(String.format(
                                    ResourceUtils.getLocalizedString(R.string.error_wdrl_txt, ((WithdrawFragment2) fragment).getActivity()),
                                    Double.valueOf(((WithdrawFragment2) fragment).maxAmount)));
                            ((WithdrawFragment2) fragment).tvMaxLimit.setVisibility(View.VISIBLE);
                        } else {
                            ((WithdrawFragment2) fragment).tvMaxLimit.setVisibility(View.GONE);
                        }
                    }
                } catch (NumberFormatException e) {
                    // Text that is not a whole number or is too long for a long, such as 1.5 or a
                    // twenty-digit entry, ends here and leaves the message unchanged.
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0: {
                if (((BurnM91RewardFragment) fragment).getActivity() != null) {
                    // Clearing the field shows the burn factor itself instead of a computed value.
                    if (String.valueOf(s).length() == 0) {

                        ((BurnM91RewardFragment) fragment).binding.tvRoviTokenEarnValue.setText(String.valueOf(((BurnM91RewardFragment) fragment).burnFactor));

                    } else {
                        try {
                            // The ratio is rounded to at most ten decimals by the format, then
                            // parsed back so the display drops the leading-dot form; for input 5
                            // and rewardBalance 10 the format gives .5 and the view shows 0.5.
                            DecimalFormat df = new DecimalFormat(".##########");;
                            double updateValue = Double.parseDouble(String.valueOf(s)) / ((BurnM91RewardFragment) fragment).rewardBalance;
                            ((BurnM91RewardFragment) fragment).binding.tvRoviTokenEarnValue.setText(String.valueOf(Double.parseDouble(df.format(updateValue))));
                        } catch (NumberFormatException nfe) {
                            // Input that cannot be parsed, such as a lone dot, leaves the
                            // previously shown value in place.
                            String error=nfe.getMessage();
                        }
                    }


                }
                break;
            }


            case 1: {

                if (((RoviTokenFragment) fragment).getActivity() != null) {
                    if (String.valueOf(s).length() == 0) {

                        // An empty field restores the fragment's initial balance view.
                        RoviTokenFragment.initBalanceView((RoviTokenFragment) fragment);

                
                    } else {
                        // Any non-empty input enables the subtitle view and gives it the
                        // highlighted colour and filled background.
                        if (((RoviTokenFragment) fragment).binding.subtitleText != null) {
                            ((RoviTokenFragment) fragment).binding.subtitleText.setEnabled(true);
                        }
                        if (((RoviTokenFragment) fragment).binding.subtitleText != null) {
                            ((RoviTokenFragment) fragment).binding.subtitleText.setTextColor(((RoviTokenFragment) fragment).getResources().getColor(R.color.yellow_DAA71D));
                        }
                        if (((RoviTokenFragment) fragment).binding.subtitleText != null) {
                            ((RoviTokenFragment) fragment).binding.subtitleText.setBackground(((RoviTokenFragment) fragment).getActivity()!=null?((RoviTokenFragment) fragment).getActivity().getResources().getDrawable(R.drawable.rounded_blue_filled_border_4dp,null):null);
                        }
                        double price = 0;
                        // A lone dot would fail to parse, so it is priced as zero; otherwise the
                        // quantity times the unit amount is shown with two decimals, so 3 at
                        // amount 1.5 displays 4.50 after the localized currency label.
                        if (String.valueOf(s).length()==1 && String.valueOf(s).contains(".")) {
                            price = Double.parseDouble(String.valueOf("0."));
                        }
                        else{
                            price = Double.parseDouble(String.valueOf(s)) * ((RoviTokenFragment) fragment).amount;

                        }
                        String temp = String.format("%.2f", price);
                        ((TextViewLocalized) ((RoviTokenFragment) fragment).binding.footer).setText(localizedString(((RoviTokenFragment) fragment).getActivity(), R.string.rs_new) + " " + temp);

                    }


                }
                break;
            }


            case 2: {

                if (((PreSaleFragment) fragment).getActivity() != null) {
                    // An empty field shows the currency label followed by 0.00.
                    if (String.valueOf(s).length() == 0) {

                        ((TextViewLocalized) ((PreSaleFragment) fragment).binding.listView).setText(localizedString(((PreSaleFragment) fragment).getActivity(), R.string.rs_new).concat(" 0.00"));


                    } else {
                        double price = 0;
                        // As in mode 1, a lone dot counts as zero and any other input is
                        // multiplied by the fragment's amount.
                        if (String.valueOf(s).length()==1 && String.valueOf(s).contains(".")) {
                            price = Double.parseDouble(String.valueOf("0."));
                        }
                        else{
                            price = Double.parseDouble(String.valueOf(s)) * ((PreSaleFragment) fragment).amount;

                        }

                        String temp = String.format("%.2f", price);
                        ((TextViewLocalized) ((PreSaleFragment) fragment).binding.listView).setText(localizedString(((PreSaleFragment) fragment).getActivity(), R.string.rs_new) + " " + temp);

                    }


                }
                break;
            }


            case 3: {

                // The OTP is submitted only when its length equals the expected length exactly, so
                // each edit that leaves the field at that length sends a request.
                if (((SetMPinFragment) fragment).otpInput.getText().length() == ((SetMPinFragment) fragment).otpLength) {

                    final String otp = ((SetMPinFragment) fragment).otpInput.getText().toString().trim();
                    PayBoardIndicApplication.trackEvent("withdraw_verify_otp");
                    if (AppUtils.isNetworkAvailable(((SetMPinFragment) fragment).getActivity())) {
                        ((SetMPinFragment) fragment).otpProgressBar.setVisibility(View.VISIBLE);
                        // The trimmed OTP is encrypted with the stored AES settings and sent for
                        // verification, with SetMPinCallback in mode 1 handling the reply while
                        // the progress bar shows.
                        AesKeysModel aesKeysModel = UserPrefs.getInstance().getAesKeysModel(PayBoardIndicApplication.getInstance());

                        String enc = AesDecryptor.encrypt(aesKeysModel.getAES_KEY(), aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(), otp);
                        EncModel encModelOtp = new EncModel(enc);
                        RetrofitProvider.getClient(((SetMPinFragment) fragment).getActivity())
                                .create(PayBoardApi.class).verifyTransactionOtpEnc(encModelOtp).enqueue(new SetMPinCallback((SetMPinFragment) fragment,1));

                    } else {
                        // Without a network, the OTP dialog is dismissed if present and the
                        // no-internet dialog appears, but only while the fragment is attached.
                        if (((SetMPinFragment) fragment).getActivity() != null) {
                            if (((SetMPinFragment) fragment).otpDialog != null)
                                ((SetMPinFragment) fragment).otpDialog.dismiss();
                            DialogUtils.getInstance().showNoInternetDialog(((SetMPinFragment) fragment).getActivity());
                        }
                    }
                }
                break;
            }


            default: {

                // The trimmed amount text is copied into the limits adapter's pendingBankName
                // field whenever both the adapter and the amount field exist.
                if(((WithdrawFragment2) fragment).limitsAdapter!=null && ((WithdrawFragment2) fragment).etAmount!=null)
                {
                    ((WithdrawFragment2) fragment).limitsAdapter.pendingBankName=((WithdrawFragment2) fragment).etAmount.getText().toString().trim();
                }


                break;
            }
        }
    }
}
