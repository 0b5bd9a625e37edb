/*
 * Binds wallet transaction records to RecyclerView rows, each row showing a comment line and a
 * formatted date. The adapter keeps the caller's list instance rather than a copy, so the caller
 * changes that list and then calls notifyDataSetChanged to refresh the rows. Every row is inflated
 * from one earnings-transaction layout. The holder looks up its child views once, so binding only
 * sets text.
 */
package com.garrolix.base.dashboard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrolix.R;
import com.garrolix.base.custom_view.ExpandableLayout;
import com.garrolix.base.models.WalletHistoryTransactionModel;
import com.garrolix.base.utils.AppConstants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class IaBcoinsTransactionAdapter extends RecyclerView.Adapter<IaBcoinsTransactionAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<WalletHistoryTransactionModel> walletTransactionHistory;

    public IaBcoinsTransactionAdapter(Context context, ArrayList<WalletHistoryTransactionModel> walletTransactionHistory) {
        this.context = context;
        this.walletTransactionHistory = walletTransactionHistory;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.single_row_earnings_transaction, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, so a bad record leaves the row
        // partly bound instead of crashing the list.
        try {
            WalletHistoryTransactionModel model = walletTransactionHistory.get(position);
            try {
                // Only actions equal to credit or debit, ignoring case, set the comment. A null
                // action throws before the date is set and is caught by the middle handler. Any
                // other action leaves the view's earlier text in place.
                if (model.getAction().equalsIgnoreCase("credit")) {
                    holder.commentLine.setText(model.getComment());
                } else if (model.getAction().equalsIgnoreCase("debit")) {
                    holder.commentLine.setText(model.getComment());
                }

                try {
                    Calendar cal = Calendar.getInstance();
                    // The model date is treated as epoch milliseconds and formatted with the
                    // shared formatter from AppConstants.
                    cal.setTimeInMillis(model.getDate());
                    Date d = cal.getTime();
                    holder.dateTime.setText(AppConstants.sdfTransactionHistoryOhterLang.format(d));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of the caller's list directly, so the count matches whatever the caller
        // has added.
        return walletTransactionHistory.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView commentLine, dateTime, details, showMoreLess;
        ExpandableLayout expandLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            commentLine = (TextView) itemView.findViewById(R.id.tv_comment_line);
            dateTime = (TextView) itemView.findViewById(R.id.tv_date_time);
            details = (TextView) itemView.findViewById(R.id.tv_details);
            expandLayout = (ExpandableLayout) itemView.findViewById(R.id.ll_expand);
            showMoreLess = (TextView) itemView.findViewById(R.id.tv_show_more_less);
        }
    }
}
