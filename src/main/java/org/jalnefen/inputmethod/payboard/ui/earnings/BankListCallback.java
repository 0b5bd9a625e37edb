/*
 * Handles the Retrofit reply to a bank-name list request in a withdrawal form. On success it fills
 * the form's bank spinner; on any failure it reports an error and collapses the bank section. The
 * form holder, the withdrawal option model and the owning adapter are shared with the rest of the
 * form, and every failure path keeps the option's open flag in step with the collapsed layout.
 * onBankAccountAdded is a separate entry point that stores the typed account number in the same
 * option and refreshes the adapter.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.withdraw_models.UserWithDrawalOptionsDTO;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import app.background.StringResolver;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import resources.ResourceUtils;

public final class BankListCallback implements Callback {
    public final WithdrawalViewHolder form;

    public final UserWithDrawalOptionsDTO options;
    public final WithdrawOptionsAdapter adapter;

    /**
     * Copies the account number text into the option model, then notifies the adapter so the list
     * redraws with the new account details.
     */
    public void onBankAccountAdded() {
        PayBoardIndicApplication.trackEvent("withdraw_bank_add");
        String accontNumber = form.accountNumberInput.getText().toString();
        options.setAccountInformation(accontNumber);
        Toast.makeText(adapter.context, StringResolver.getString(R.string.acc_add_successfully,adapter.context), Toast.LENGTH_SHORT).show();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onFailure(Call call, Throwable th) {
        if (adapter.context != null) {
            Toast.makeText(adapter.context, StringResolver.getString(R.string.something_went_wrong,adapter.context), Toast.LENGTH_SHORT).show();

            // Collapsing the section also resets the arrow icon and clears the option's open flag,
            // so the model does not report an expanded section the user can no longer see.
            if(form.bankLayout.getVisibility()==View.VISIBLE){
                form.bankLayout.setVisibility(View.GONE);
                form.bankArrow.setImageResource(R.drawable.arrow_lft);
                options.setOpen(false);
            }
        }
    }

    @Override
    public void onResponse(Call apiCall, Response response) {
        if (response.body() != null && adapter.context != null) {
            try {
                Type listType = new WithdrawlListAdapter$15$1().getType();
                Gson gson = new Gson();
                ResponseBody d = (ResponseBody) response.body();
                // The body text is read once and parsed into a list whose element type comes from
                // the type token; an IO or JSON error lands in the catch below and leaves the
                // spinner as it was.
                ArrayList objectList = (ArrayList) gson.fromJson(d.string(), listType);
                // The prompt goes in at index 0 so the spinner opens on it; a response of two
                // banks becomes three entries with the prompt first.
                objectList.add(0, "Select Bank");
                if (objectList.size() > 0) {
                    ArrayAdapter bankAdapter = new ArrayAdapter(adapter.context, android.R.layout.simple_spinner_item, objectList);
                    bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    form.bankNameSpinner.setAdapter(bankAdapter);
                    // The selection listener is given this callback, and through it the same form,
                    // option and adapter.
                    form.bankNameSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            // This branch runs when the body is null or the adapter has no context. An error body
            // is handed to the shared error handler, otherwise a generic toast is shown, and both
            // collapse the bank section as onFailure does.
            if (response.errorBody() != null) {

                AppUtils.handleErrorResponse(adapter.context, response);
                if(form.bankLayout.getVisibility()==View.VISIBLE){
                    form.bankLayout.setVisibility(View.GONE);
                    form.bankArrow.setImageResource(R.drawable.arrow_lft);
                    options.setOpen(false);
                }
            } else {
                Toast.makeText(adapter.context,
                        ResourceUtils.getString(R.string.something_went_wrong, adapter.context),
                        Toast.LENGTH_SHORT).show();
                if(form.bankLayout.getVisibility()==View.VISIBLE){
                    form.bankLayout.setVisibility(View.GONE);
                    form.bankArrow.setImageResource(R.drawable.arrow_lft);
                    options.setOpen(false);
                }

            }

        }
    }

    public BankListCallback(UserWithDrawalOptionsDTO options,WithdrawalViewHolder accountLayout, WithdrawOptionsAdapter adapter) {
        this.adapter = adapter;
        this.form = accountLayout;
        this.options = options;

    }
}
