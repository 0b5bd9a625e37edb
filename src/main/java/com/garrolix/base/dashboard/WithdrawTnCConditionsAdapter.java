/*
 * Displays withdrawal terms and conditions as a RecyclerView list: one text row per
 * WithdrawTnCModel, then one extra row holding a fixed string resource. The item count is the list
 * size plus one, and onBindViewHolder chooses each row's text by comparing the position with that
 * size.
 */
package com.garrolix.base.dashboard;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.money91.R;
import com.elrevik.common.models.WithdrawTnCModel;

import java.util.ArrayList;

public class WithdrawTnCConditionsAdapter extends RecyclerView.Adapter<WithdrawTnCConditionsAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, and must be non-null because both getItemCount and
     * onBindViewHolder call size() on it. After changing the list, the caller must notify the
     * adapter so the row count, including the extra message row, is recomputed.
     */
    private ArrayList<WithdrawTnCModel> withdrawTnCList;

    public WithdrawTnCConditionsAdapter(Context context, ArrayList<WithdrawTnCModel> withdrawTnCList) {
        this.context = context;
        this.withdrawTnCList = withdrawTnCList;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView termsTextView;
        public MyViewHolder(View itemView) {
            super(itemView);
            termsTextView = itemView.findViewById(R.id.tv_t_n_c);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.single_row_t_n_c, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The extra last row shows a fixed message after the terms
        if(position >= withdrawTnCList.size()){
            holder.termsTextView.setText(context.getResources().getString(R.string.withdrawal_power_increase_msg_two));
        }else{
            holder.termsTextView.setText(withdrawTnCList.get(position).getTermsAndconditions());
        }
    }

    @Override
    public int getItemCount() {
        // The +1 reserves the trailing message row. Three terms give four rows: positions 0 to 2
        // show terms and position 3 shows the message. An empty list still yields one row.
        return withdrawTnCList.size() + 1;
    }

}
