/*
 * Lists wallet transactions, showing each entry's comment and its date formatted for the user's
 * chosen language. Rows are filled by position from the list given to the constructor. Any
 * exception while binding is printed, and the row is left partly filled.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrolix.base.custom_view.ExpandableLayout;
import com.elrevik.common.models.WalletHistoryTransactionModel;
import com.elrevik.common.utils.AppConstants;
import com.money91.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.jalnefen.inputmethod.payboard.utils.LocalDB;

public class BcoinsTransactionAdapter
    extends RecyclerView.Adapter<BcoinsTransactionAdapter.MyViewHolder> {

  private Context context;
  private ArrayList<WalletHistoryTransactionModel> walletTransactionHistory;

  /**
   * Static, so it holds no reference to the adapter and only caches the row's views.
   */
  static class MyViewHolder extends RecyclerView.ViewHolder {

    TextView commentLine;
    TextView dateTime;
    TextView details;
    ExpandableLayout expandLayout;
    TextView showMoreLess;

    public MyViewHolder(View view) {
      super(view);
      commentLine = (TextView) view.findViewById(R.id.tv_comment_line);
      dateTime = (TextView) view.findViewById(R.id.tv_date_time);
      details = (TextView) view.findViewById(R.id.tv_details);

      expandLayout = (ExpandableLayout) view.findViewById(R.id.ll_expand);
      showMoreLess = (TextView) view.findViewById(R.id.tv_show_more_less);


    }

  }

  public BcoinsTransactionAdapter(Context context,
                                  ArrayList<WalletHistoryTransactionModel> walletTransactionHistory) {
    this.context = context;
    this.walletTransactionHistory = walletTransactionHistory;

  }

  @NonNull
  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(context)
        .inflate(R.layout.single_row_earnings_transaction, parent, false);

    return new MyViewHolder(itemView);

  }

  @Override
  public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

    try {
      final WalletHistoryTransactionModel model = walletTransactionHistory.get(position);

      // The comment is set only when the action is credit or debit, compared ignoring case. A null
      // action throws, and the outer try catches it.
      if (model.getAction().equalsIgnoreCase("credit")) {
        holder.commentLine.setText(model.getComment());

      } else if (model.getAction().equalsIgnoreCase("debit")) {
        holder.commentLine.setText(model.getComment());

      }

      // Has its own try so that a date failure still leaves the comment already set.
      try {
        Calendar calendar = Calendar.getInstance();
        // getDate is read as milliseconds since the epoch.
        calendar.setTimeInMillis(model.getDate());
        Date date = calendar.getTime();

        // An "en" language code picks one shared formatter, and every other code, including
        // unknown ones, gets the second.
        if (LocalDB.getInstance().getLanguage(context).getLanguage_code().equalsIgnoreCase("en")) {
          holder.dateTime.setText(AppConstants.sdfTransactionHistory.format(date));

        } else {
          holder.dateTime.setText(AppConstants.sdfTransactionHistoryOhterLang.format(date));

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
    // The row count is the list's current size, and this adapter never changes the list itself.
    return walletTransactionHistory.size();
  }

}
