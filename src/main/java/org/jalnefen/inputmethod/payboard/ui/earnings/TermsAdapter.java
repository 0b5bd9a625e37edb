/*
 * Shows the withdrawal terms as a list: one row per WithdrawTnCModel text, followed by one fixed
 * closing row with a localized message, all inflated from the single_row_t_n_c layout.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.models.WithdrawTnCModel;

import resources.ResourceUtils;

import java.util.ArrayList;

public final class TermsAdapter extends RecyclerView.Adapter {
    public final ArrayList terms;
    public final Context context;

    public TermsAdapter(FragmentActivity context, ArrayList terms) {
        this.context = context;
        this.terms = terms;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TermsViewHolder viewHolder = (TermsViewHolder) holder;
        // Positions past the end of the list fall to the trailing message row; with an empty list
        // the adapter still shows that one row.
        if (position >= terms.size()) {
            viewHolder.termsText.setText(ResourceUtils.getString(R.string.withdrawal_power_increase_msg_two, context));
        } else {
            // Items are cast to WithdrawTnCModel, so the list must hold only that type and must
            // not be null.
            WithdrawTnCModel terms1 = (WithdrawTnCModel) terms.get(position);
            String text = terms1.getTermsAndconditions();
            viewHolder.termsText.setText(text);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_row_t_n_c, parent, false);
        return new TermsViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        // The extra one is the trailing message row, e.g. three terms give four rows.
        return terms.size() + 1;
    }
}
