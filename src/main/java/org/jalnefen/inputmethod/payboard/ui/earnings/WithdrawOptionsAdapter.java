/*
 * Lists the user's withdrawal options one row per option, and lets each row expand to enter or use
 * an account, mark it as default and submit. Each position gets its own view type, so
 * onCreateViewHolder picks a layout from that option's withdrawal type and onBindViewHolder fills
 * the matching widgets and attaches listeners that carry this adapter, the option and the holder.
 * The open flag lives on the shared option objects. The static helpers fetch bank names or send
 * account details, which are serialized, encrypted with stored AES settings and posted while the
 * fragment's progress layout is shown.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.EncModel;
import com.elrevik.common.models.withdraw_models.DefaultWithdrwalOption;
import com.elrevik.common.models.withdraw_models.RazorpayBankAccount;
import com.elrevik.common.models.withdraw_models.RazorpayVpa;
import com.elrevik.common.models.withdraw_models.UserWithDrawalOptionsDTO;
import com.elrevik.common.models.withdraw_models.WithDrawalType;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;

import app.checks.AesDecryptor;

import app.home.ActionClickListener;

import network.RetrofitProvider;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener2;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ClickHandler;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import resources.ResourceUtils;

import app.background.StringResolver;

public final class WithdrawOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set from the activity passed in; used for image loading, user prefs and the no-network
     * toast, while layouts are inflated from the parent's context.
     */
    public final Context context;

    /**
     * Shared with the caller, not copied; the open flag set on these objects decides which rows
     * bind expanded.
     */
    public final ArrayList<UserWithDrawalOptionsDTO> options;

    public final WithdrawFragment2 fragment;

    public final double withdrawableAmount;

    public final boolean hasPendingOtp;
    public final String pendingVpa;
    /**
     * Starts empty rather than null; submitBankAccount calls equalsIgnoreCase on the bank name it
     * receives, which requires a non-null string.
     */
    public String pendingBankName = "";
    public String pendingAccountNumber = "";

    /**
     * Only the watcher from the latest phone-input bind is tracked here.
     */
    public PaytmPhoneTextWatcher paytmPhoneWatcher = null;

    public WithdrawOptionsAdapter(ArrayList<UserWithDrawalOptionsDTO> options, FragmentActivity activity,
                                  double withdrawableAmount1, boolean hasPendingOtp, String pendingVpa,
                                  WithdrawFragment2 earningsWithdrawFragment) {
        this.options = options;
        this.context = activity;
        this.withdrawableAmount = withdrawableAmount1;
        this.hasPendingOtp = hasPendingOtp;
        this.pendingVpa = pendingVpa;
        this.fragment = earningsWithdrawFragment;

        // options must not be null, since size() is called on it.
        if (options.size() > 0) {

            // Only the first default option starts expanded
            for (UserWithDrawalOptionsDTO userpayoutsDTO : options) {
                // Null entries and options whose default is null or false are skipped, and flags
                // already set on other options are left as they are. For [BANK default=false, UPI
                // default=true, PAYTM default=true], only the UPI option is opened.
                if (userpayoutsDTO != null && userpayoutsDTO.getDefault() != null && userpayoutsDTO.getDefault()) {
                    userpayoutsDTO.setOpen(true);
                    break;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null when the withdrawal type is null or none of the four handled types, and an
        // empty view is then used in its place.
        View view = null;
        // viewType equals the position (see getItemViewType), so it indexes options directly; for
        // [UPI, BANK_ACCOUNT], viewType 1 inflates wdrl_bank_trf.
        WithDrawalType withDrawalType = options.get(viewType).getWithDrawalType();
        if (withDrawalType != null) {
            switch (withDrawalType) {
                case UPI:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.wdrl_upi_trf, parent, false);
                    break;
                case BANK_ACCOUNT:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.wdrl_bank_trf, parent, false);
                    break;
                case PAYTM:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.wdrl_paytm, parent, false);
                    break;
                case REDEEM:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.redeem_layout, parent, false);
                    break;
            }
        }

        if (view == null) {
            // A plain View keeps the holder non-null for unhandled types; onBindViewHolder skips a
            // null type, and any other unhandled type matches no case there.
            view = new View(parent.getContext());
        }
        return new WithdrawalViewHolder(this, view, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is reused only for
        // the same position and never receives another type's layout.
        return position;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rholder, int position) {

        // The cast holds because onCreateViewHolder returns a WithdrawalViewHolder for every view
        // type.
        WithdrawalViewHolder holder = (WithdrawalViewHolder) rholder;
        final UserWithDrawalOptionsDTO option = options.get(position);
        if (null != option.getWithDrawalType()) {
            switch (option.getWithDrawalType()) {
                case UPI: {
                    // getDefault returns a Boolean, so null is checked first and counts as not
                    // default.
                    if (null != option.getDefault() && option.getDefault()) {
                        holder.makeDefaultCheckBox.setChecked(true);
                    } else {
                        holder.makeDefaultCheckBox.setChecked(false);
                    }
                    if (!TextUtils.isEmpty(option.getProcessingFeesText())) {
                        holder.noteText.setText(option.getProcessingFeesText());
                        holder.noteText.setVisibility(View.VISIBLE);
                    } else {
                        holder.noteText.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(option.getTitle())) {
                        holder.upiTransferText.setText(option.getTitle());
                    } else {
                        holder.upiTransferText.setText("");
                    }

                    bindOptionClick(DefaultWithdrwalOption.UPI, holder, option);

                    StringResolver.withPlaceholder(R.drawable.placeholder_img, Glide.with(context).load(option.getAppIconUrl()))
                            .into(holder.upiSourceIcon);

                    // Open options show their body with the up arrow; closed ones hide it and show
                    // the side arrow.
                    if (option.isOpen()) {
                        holder.upiLayout.setVisibility(View.VISIBLE);

                        holder.upiArrow.setImageResource(R.drawable.arrow_up);
                    } else {
                        holder.upiLayout.setVisibility(View.GONE);
                        holder.upiArrow.setImageResource(R.drawable.arrow_lft);
                    }
                    // Without saved account information the row works as an entry form: the button
                    // reads Submit, the UPI field is editable and the edit control is hidden. With
                    // it, the button reads Withdraw and the field is locked, filled with the saved
                    // value, and the edit control is shown.
                    if (option.getAccountInformation() == null) {
                        holder.upiWithdrawButton.setText(R.string.submit);
                        holder.upiRightText.setText(ResourceUtils.getString(R.string.ent_rgt_upi,PayBoardIndicApplication.getInstance()));
                        holder.editText.setVisibility(View.GONE);
                        holder.upiIdInput.setEnabled(true);
                    } else {
                        holder.upiWithdrawButton.setText(R.string.withdraw);
                        holder.upiRightText.setText(ResourceUtils.getString(R.string.rgt_upi,PayBoardIndicApplication.getInstance()));
                        holder.editText.setVisibility(View.VISIBLE);
                        holder.upiIdInput.setEnabled(false);
                        holder.upiIdInput.setText(option.getAccountInformation());
                    }

                    // Each bind creates new listeners holding this adapter and the current option,
                    // so a tap acts on what the row held at its latest bind.
                    holder.editText.setOnClickListener(new ActionClickListener(21, this, option));

                    holder.upiContainer.setVisibility(View.VISIBLE);

                    holder.upiWithdrawButton.setOnClickListener(new WithdrawOptionClickListener(this, option, holder, 5));

                    holder.upiContainer.setOnClickListener(new ArrowClickListener(option, holder, 2));
                    holder.upiArrow.setOnClickListener(new WithdrawOptionClickListener(this, option, holder, 6));
                    break;
                }
                case PAYTM: {

                    if (null != option.getDefault() && option.getDefault()) {
                        holder.makeDefaultCheckBox.setChecked(true);
                    } else {
                        holder.makeDefaultCheckBox.setChecked(false);
                    }
                    if (!TextUtils.isEmpty(option.getProcessingFeesText())) {
                        holder.noteText.setText(option.getProcessingFeesText());
                        holder.noteText.setVisibility(View.VISIBLE);
                    } else {
                        holder.noteText.setVisibility(View.GONE);
                    }

                    if (option.isOpen()) {
                        holder.paytmLayout.setVisibility(View.VISIBLE);

                        holder.paytmArrow.setImageResource(R.drawable.arrow_up);
                    } else {
                        holder.paytmLayout.setVisibility(View.GONE);
                        holder.paytmArrow.setImageResource(R.drawable.arrow_lft);
                    }
                    // The option's own phone number takes precedence, then the user's stored
                    // mobile number; if both are null the field keeps its current text.
                    if (option.getPaytmPhone() != null) {
                        holder.phoneInput.setText(option.getPaytmPhone());
                    } else if (UserPrefs.getInstance().getMobileNumber(context) != null) {
                        holder.phoneInput.setText(UserPrefs.getInstance().getMobileNumber(context));
                    }

                    // Removing the previous watcher before adding a new one keeps rebinding from
                    // stacking watchers on this input. The text is filled above before the new
                    // watcher is attached, so that fill does not reach it.
                    if (paytmPhoneWatcher != null) {
                        holder.phoneInput.removeTextChangedListener(paytmPhoneWatcher);
                    }
                    paytmPhoneWatcher = new PaytmPhoneTextWatcher(option, holder);
                    holder.phoneInput.addTextChangedListener(paytmPhoneWatcher);

                    if (!TextUtils.isEmpty(option.getTitle())) {
                        holder.paytmText.setText(option.getTitle());
                    } else {
                        holder.paytmText.setText("");
                    }
                    bindOptionClick(DefaultWithdrwalOption.PAYTM, holder, option);
                    StringResolver.withPlaceholder(R.drawable.placeholder_img, Glide.with(context).load(option.getAppIconUrl()))
                            .into(holder.paytmSourceIcon);

                    holder.paytmWithdrawButton.setOnClickListener(new PaytmSubmitClickListener(this, holder));
                    holder.paytmContainer.setOnClickListener(new ArrowClickListener(option, holder, 1));
                    holder.paytmArrow.setOnClickListener(new WithdrawOptionClickListener(this, holder, option, 4));
                    break;
                }
                case BANK_ACCOUNT: {
                    // The bank row has two default check boxes and two fee notes, and both of each
                    // pair are set to the same state here.
                    if (null != option.getDefault() && option.getDefault()) {
                        holder.makeDefaultCheckBox.setChecked(true);
                        holder.makeDefaultCheckBox2.setChecked(true);
                    } else {
                        holder.makeDefaultCheckBox.setChecked(false);
                        holder.makeDefaultCheckBox2.setChecked(false);
                    }

                    if (!TextUtils.isEmpty(option.getProcessingFeesText())) {
                        holder.noteText.setText(option.getProcessingFeesText());
                        holder.noteText.setVisibility(View.VISIBLE);

                        holder.noteTextSecond.setText(option.getProcessingFeesText());
                        holder.noteTextSecond.setVisibility(View.VISIBLE);
                    } else {
                        holder.noteText.setVisibility(View.GONE);
                        holder.noteTextSecond.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(option.getTitle())) {
                        holder.bankTransferText.setText(option.getTitle());
                    } else {
                        holder.bankTransferText.setText("");
                    }
                    holder.bankContainer.setVisibility(View.VISIBLE);
                    bindOptionClick(DefaultWithdrwalOption.BANK, holder, option);

                    holder.makeDefaultLayout2.setOnClickListener(new io.persona3.android.pms.ads.DispatchingClickListener(this, holder, 21, option));

                    StringResolver.withPlaceholder(R.drawable.placeholder_img, Glide.with(context).load(option.getAppIconUrl())).into(holder.bankSourceIcon);
                    // Which body toggles depends on saved information: with an account stored,
                    // bankInfoLayout opens; without one, the entry form bankLayout does. Closing
                    // hides only that same body, so the other keeps its visibility.
                    if (option.isOpen()) {

                        if(option.getAccountInformation() != null){
                            holder.bankInfoLayout.setVisibility(View.VISIBLE);
                        }else {
                            holder.bankLayout.setVisibility(View.VISIBLE);
                        }
                        holder.bankArrow.setImageResource(R.drawable.arrow_up);
                    } else {

                        if(option.getAccountInformation() != null){
                            holder.bankInfoLayout.setVisibility(View.GONE);
                        }else{
                            holder.bankLayout.setVisibility(View.GONE);
                        }
                        holder.bankArrow.setImageResource(R.drawable.arrow_lft);
                    }
                    // Filled only when information exists; otherwise infoInput keeps whatever text
                    // it already had.
                    if(option.getAccountInformation() != null){
                        String info = option.getAccountInformation();
                        holder.infoInput.setText(info);
                    }

                    // The entry form's submit goes through ClickHandler with code 18, while the
                    // edit, arrow and withdraw controls use WithdrawOptionClickListener with codes
                    // 1, 2 and 3.
                    holder.bankSubmitButton.setOnClickListener(new ClickHandler(holder, 18));
                    holder.editText.setOnClickListener(new WithdrawOptionClickListener(this, option, holder, 1));
                    holder.bankContainer.setOnClickListener(new ArrowClickListener(option, holder, 0));
                    holder.bankArrow.setOnClickListener(new WithdrawOptionClickListener(this, option, holder, 2));
                    holder.bankWithdrawButton.setOnClickListener(new WithdrawOptionClickListener(this, option, holder, 3));
                    break;
                }
                case REDEEM: {
                    // Redeem rows have no expand state or default box; the container tap set below
                    // is the only listener this case attaches.
                    if (!TextUtils.isEmpty(option.getTitle())) {
                        holder.redeemTransferText.setText(option.getTitle());
                    } else {
                        holder.redeemTransferText.setText("");
                    }
                    StringResolver.withPlaceholder(R.drawable.placeholder_img, Glide.with(context).load(option.getAppIconUrl())).into(holder.redeemIcon);
                    holder.redeemContainer.setOnClickListener(new WithdrawOptionClickListener(this, holder, option, 0));
                    break;
                }
            }
        }
    }

    public void bindOptionClick(final DefaultWithdrwalOption option, final WithdrawalViewHolder holder, final UserWithDrawalOptionsDTO optionsDTO) {
        // With a null option or holder no new listener is set, so one from an earlier bind stays
        // in place.
        if (null != option && null != holder) {

            holder.makeDefaultLayout.setOnClickListener(new ads2.ClickHandler(this, option, holder, optionsDTO, 2));
        }
    }

    public static void refreshOptionDetails(UserWithDrawalOptionsDTO option, WithdrawalViewHolder holder, WithdrawOptionsAdapter adapter) {
        Context context = adapter.context;
        // With a network, the bank names are fetched and BankListCallback handles the reply for
        // this option and holder.
        if (AppUtils.isNetworkAvailable(context)) {
            RetrofitProvider.getRetrofit(context)
                    .create(PayBoardApi.class).getBankNames()
                    .enqueue(new BankListCallback(option, holder, adapter));

        } else if(context!=null){
            // Without a network, a toast is shown and an open entry form is collapsed. Clearing
            // the option's open flag makes the next bind draw it closed too.
            Toast.makeText(context, ResourceUtils.getString(R.string.no_internet_message,context),
                    Toast.LENGTH_SHORT).show();

            // Close the view
            if (holder.bankLayout.getVisibility() == View.VISIBLE) {
                holder.bankLayout.setVisibility(View.GONE);
                holder.bankArrow.setImageResource(R.drawable.arrow_lft);
                option.setOpen(false);
            }
        }
    }

    public static void submitBankAccount(WithdrawOptionsAdapter adapter, String pendingBankName, WithdrawalViewHolder holder, UserWithDrawalOptionsDTO userWithDrawalOptionsDTO) {

        // Fields are read as typed, without trimming, so a value made only of spaces is not empty
        // and passes the checks below.
        String userName = holder.bankUserNameInput.getText().toString();
        String accountNumber = holder.accountNumberInput.getText().toString();
        String ifsc = holder.ifscInput.getText().toString();
        boolean isDefault = holder.makeDefaultCheckBox2.isChecked();
        BankListCallback bankInfoCallback = new BankListCallback(userWithDrawalOptionsDTO, holder, adapter);

        if(adapter.fragment.getActivity() != null){
            // pendingBankName must not be null. Checks run in order and stop at the first failure
            // with one toast: no bank chosen (the name equals "Select Bank" in any letter case),
            // then name, account number and IFSC. With only the IFSC empty, just the IFSC toast is
            // shown.
            if(pendingBankName.equalsIgnoreCase("Select Bank")){
                Toast.makeText(adapter.fragment.getActivity(), ResourceUtils.getString(R.string.pls_ent_bank,adapter.fragment.getActivity()),
                        Toast.LENGTH_SHORT).show();
            } else if(TextUtils.isEmpty(userName)){
                Toast.makeText(adapter.fragment.getActivity(), ResourceUtils.getString(R.string.pls_ent_bank_username,adapter.fragment.getActivity()),
                        Toast.LENGTH_SHORT).show();
            } else if(TextUtils.isEmpty(accountNumber)){
                Toast.makeText(adapter.fragment.getActivity(), ResourceUtils.getString(R.string.pls_ent_account_number,adapter.fragment.getActivity()),
                        Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(ifsc)){
                Toast.makeText(adapter.fragment.getActivity(), ResourceUtils.getString(R.string.pls_ent_ifsc,adapter.fragment.getActivity()),
                        Toast.LENGTH_SHORT).show();

            } else {
                if(AppUtils.isNetworkAvailable(adapter.fragment.getActivity())){
                    // The details are serialized to JSON, encrypted with the key, IV and cipher
                    // name stored in user prefs, and wrapped in an EncModel. The progress layout
                    // is shown before the call is queued and is not hidden here.
                    RazorpayBankAccount razorpayBankAccount = new RazorpayBankAccount();
                    razorpayBankAccount.setAccount_number(accountNumber);
                    razorpayBankAccount.setBank_name(pendingBankName);
                    razorpayBankAccount.setIfsc(ifsc);
                    razorpayBankAccount.setName(userName);
                    razorpayBankAccount.setDefault(isDefault);

                    String jsonString = new Gson().toJson(razorpayBankAccount, RazorpayBankAccount.class);
                    AesKeysModel model = UserPrefs.getInstance().getAesKeysModel(PayBoardIndicApplication.getInstance());
                    final String enc = AesDecryptor.encrypt(model.getAES_KEY(), model.getINIT_VECTOR(), model.getCIPHER(), jsonString);
                    EncModel encModel = new EncModel(enc);
                    adapter.fragment.progressLayout.setVisibility(View.VISIBLE);

                    // The reply goes to ResponseHandler in mode 0, together with the
                    // BankListCallback built above for this option and holder.
                    RetrofitProvider.getRetrofit(adapter.fragment.getActivity())
                            .create(PayBoardApi.class).addBankInformation(encModel)
                            .enqueue(new ResponseHandler(adapter.fragment, bankInfoCallback, 0));


                } else {
                    if(adapter.fragment.getActivity() != null){
                        DialogUtils.getInstance().showNoInternetDialog(adapter.fragment.getActivity());
                    }
                }
            }
        }

    }

    public static void submitVpa(WithdrawOptionsAdapter adapter, WithdrawalViewHolder holder) {

        boolean isDefault = holder.makeDefaultCheckBox.isChecked();
        ActionListener2 vpaAddedAction = new ActionListener2(adapter, 2);
        String address = holder.upiIdInput.getText().toString();

        // Nothing happens when the fragment has no activity, not even the no-internet dialog.
        if (adapter.fragment.getActivity() != null) {
            if (AppUtils.isNetworkAvailable(adapter.fragment.getActivity())) {

                // Same encrypt-and-wrap steps as submitBankAccount, carrying only the address and
                // the default flag.
                RazorpayVpa vpa = new RazorpayVpa();
                vpa.setAddress(address);
                vpa.setDefault(isDefault);
                String jsonString = new Gson().toJson(vpa, RazorpayVpa.class);

                AesKeysModel model = UserPrefs.getInstance().getAesKeysModel(PayBoardIndicApplication.getInstance());
                final String enc = AesDecryptor.encrypt(model.getAES_KEY(), model.getINIT_VECTOR(), model.getCIPHER(), jsonString);
                EncModel encModel = new EncModel(enc);
                adapter.fragment.progressLayout.setVisibility(View.VISIBLE);

                // The reply goes to WithdrawResponseCallback in mode 1, which gets an
                // ActionListener2 with code 2 bound to this adapter.
                RetrofitProvider.getRetrofit(adapter.fragment.getActivity())
                        .create(PayBoardApi.class).addUpiInformation(encModel)
                        .enqueue(new WithdrawResponseCallback(adapter.fragment, vpaAddedAction, 1));

            } else {
                if (adapter.fragment.getActivity() != null) {
                    DialogUtils.getInstance().showNoInternetDialog(adapter.fragment.getActivity());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts every option, including those whose type is null, which appear as empty views.
        return options.size();
    }

}
