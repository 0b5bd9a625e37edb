/*
 * Saves a withdrawal option as the user's default once its status listener turns active. It builds
 * a request from the form, serializes it to JSON, encrypts that with the stored AES settings and
 * posts it. The result goes to WithdrawResponseCallback together with an ActionListener2 built
 * around this action, while the adapter, form holder and option are fixed at construction.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.view.View;

import app.checks.AesDecryptor;
import com.google.gson.Gson;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.EncModel;
import com.elrevik.common.models.withdraw_models.DefaultAccountRequest;
import com.elrevik.common.models.withdraw_models.DefaultWithdrwalOption;
import com.elrevik.common.models.withdraw_models.UserWithDrawalOptionsDTO;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;
import network.RetrofitProvider;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener2;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

public final class DefaultAccountSaveAction implements StatusListener {
    public final UserWithDrawalOptionsDTO accountOptions;

    public final WithdrawOptionsAdapter dialog;

    public final WithdrawalViewHolder form;

    public final DefaultWithdrwalOption option;

    @Override
    public void onActive() {
        DefaultAccountRequest defaultAccountRequest = new DefaultAccountRequest();
        // The default flag sent is the opposite of the checkbox's checked state.
        defaultAccountRequest.setDefault(!form.makeDefaultCheckBox.isChecked());
        defaultAccountRequest.setDefaultWithdrwalOption(option);
        // Only the PAYTM option carries a phone number, taken from the form's phone field.
        if (option == DefaultWithdrwalOption.PAYTM) {
            defaultAccountRequest.setPhone(form.phoneInput.getText().toString());
        }
        WithdrawFragment2 withdrawFragment = dialog.fragment;
        ActionListener2 listener = new ActionListener2(this, 1);
        // The progress bar is shown before the call; WithdrawResponseCallback is handed the
        // fragment for the response.
        withdrawFragment.progressLayout.setVisibility(View.VISIBLE);
        PayBoardApi api = RetrofitProvider.getClient(withdrawFragment.getActivity()).create(PayBoardApi.class);
        String json = new Gson().toJson(defaultAccountRequest, DefaultAccountRequest.class);
        // The key, initialization vector and cipher name all come from the AES settings stored in
        // user preferences, and the encrypted string is wrapped in an EncModel as the request
        // body.
        AesKeysModel aesKeysModel = UserPrefs.getInstance().getAesKeysModel(PayBoardIndicApplication.getInstance());
        String enc = AesDecryptor.encrypt(aesKeysModel.getAES_KEY(), aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(), json);
        api.updateDefaultWithdrawal(new EncModel(enc)).enqueue(new WithdrawResponseCallback(withdrawFragment, listener, 0));
    }

    @Override
    public void onInactive() {
    }

    public DefaultAccountSaveAction(WithdrawOptionsAdapter a, WithdrawalViewHolder d, DefaultWithdrwalOption i, UserWithDrawalOptionsDTO c) {
        this.dialog = a;
        this.form = d;
        this.option = i;
        this.accountOptions = c;
    }
}
