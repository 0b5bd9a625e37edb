/*
 * Binds each wallet transaction to a row. A row shows a message chosen by its credit or debit
 * action and its transaction type, plus a formatted date. Non-debit rows of the campaign-click or
 * withdrawn type also get an expandable details section. The list is the one the wallet fragment
 * passes in, so rows reflect its appends and clears once it notifies the adapter. Expansion state
 * is stored on each model through setExpanded, so a recycled row restores it when bound again.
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
import com.garrolix.base.models.TransactionAction;
import com.garrolix.base.models.WalletHistoryTransactionModel;
import com.garrolix.base.utils.AppConstants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class IaEarningTransactionAdapter extends RecyclerView.Adapter<IaEarningTransactionAdapter.MyViewHolder> {
  Context context;
  /**
   * The same list object the wallet fragment fills.
   */
  ArrayList<WalletHistoryTransactionModel> walletTransactionHistory;

  public IaEarningTransactionAdapter(Context context, ArrayList<WalletHistoryTransactionModel> walletTransactionHistory) {
    this.context = context;
    this.walletTransactionHistory = walletTransactionHistory;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View rootView = LayoutInflater.from(context).inflate(R.layout.single_row_earnings_transaction, parent, false);
    return new MyViewHolder(rootView);
  }

  @Override
  public void onBindViewHolder(final MyViewHolder holder, final int position) {
    WalletHistoryTransactionModel model = walletTransactionHistory.get(position);
    // Action is compared ignoring case; a value that is neither credit nor debit leaves
    // commentLine with whatever text the recycled row had.
    if(model.getAction().equalsIgnoreCase("credit")) {
      if(model.getTransactionAction() == TransactionAction.CAMPAIGN_CLICK.intValue()) {
        // Campaign clicks and the listed debit types put the amount into a string resource. Bcoin
        // purchases use the coin count and a second resource string. Other types fall back to the
        // server comment.
        holder.commentLine.setText(String.format(context.getString(R.string.credited_text), String.valueOf(model.getAmount())));
      } else if(model.getTransactionAction() == TransactionAction.BCOIN_PURCHASED.intValue()) {
        holder.commentLine.setText(String.format(context.getString(R.string.bcoins_credited_text), String.valueOf(model.getBoardCoin()), context.getString(R.string.action_string_purchase_bcoins)));
      } else {
        holder.commentLine.setText(model.getComment());
      }
    } else if(model.getAction().equalsIgnoreCase("debit")) {
      if(model.getTransactionAction() == TransactionAction.WITHDRAWN.intValue()) {
        holder.commentLine.setText(String.format(context.getString(R.string.withdrawn_text), String.valueOf(model.getAmount())));
      } else if(model.getTransactionAction() == TransactionAction.DEBIT_MONEY_REQUEST.intValue()) {
        holder.commentLine.setText(String.format(context.getString(R.string.debited_for_fraud), String.valueOf(model.getAmount())));
      } else if(model.getTransactionAction() == TransactionAction.WITHDRAW_FOR_BCOIN_PURCHASED.intValue()) {
        holder.commentLine.setText(String.format(context.getString(R.string.debited_for_buying_bcoins), String.valueOf(model.getAmount())));
      } else {
        holder.commentLine.setText(model.getComment());
      }
    }

    // getDate is read as epoch milliseconds; any failure is only logged, and the date text keeps
    // its previous value.
    try {
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(model.getDate());
      Date date = calendar.getTime();
      holder.dateTime.setText(AppConstants.sdfTransactionHistoryOhterLang.format(date));
    } catch(Exception e) {
      e.printStackTrace();
    }

    // Applies the stored state first; the branches below force a collapse for rows that have no
    // details.
    holder.expandableLayout.setExpanded(model.isExpanded());
    if(model.getAction().equalsIgnoreCase("debit")) {
      holder.expandableLayout.setExpanded(false);
      holder.showMoreLess.setVisibility(View.GONE);
    } else if(!(model.getTransactionAction() == TransactionAction.CAMPAIGN_CLICK.intValue() || model.getTransactionAction() == TransactionAction.WITHDRAWN.intValue())) {
      holder.expandableLayout.setExpanded(false);
      holder.showMoreLess.setVisibility(View.GONE);
    } else {
      if(model.getTransactionAction() == TransactionAction.CAMPAIGN_CLICK.intValue()) {
        // The details line joins a label resource with either the campaign text or the rejection
        // reason.
        holder.details.setText(context.getResources().getString(R.string.ad)+ " : "+model.getCampaign().getCampaignText());
      } else if(model.getTransactionAction() == TransactionAction.WITHDRAWN.intValue()) {
        holder.details.setText(context.getResources().getString(R.string.reason)+ " : "+model.getWithdrawalRejectionReason());
      }
      holder.showMoreLess.setVisibility(View.VISIBLE);
      if (model.isExpanded()) {
        holder.showMoreLess.setText(context.getResources().getString(R.string.show_less));
      } else {
        holder.showMoreLess.setText(context.getResources().getString(R.string.show_more));
      }
    }
    // Tapping toggles only non-debit campaign-click or withdrawn rows and stores the resulting
    // state on the model.
    holder.expandableLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(!walletTransactionHistory.get(position).getAction().equalsIgnoreCase("debit")) {
          if(model.getTransactionAction() == TransactionAction.CAMPAIGN_CLICK.intValue()) {
            walletTransactionHistory.get(position).setExpanded(holder.expandableLayout.toggleExpansion());
          }
          if(model.getTransactionAction() == TransactionAction.WITHDRAWN.intValue()) {
            walletTransactionHistory.get(position).setExpanded(holder.expandableLayout.toggleExpansion());
          }
        }
      }
    });

    // Keeps the show more/less label and the model's flag in step with each toggle.
    holder.expandableLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
      @Override
      public void onToggle(ExpandableLayout v, View view, boolean expanded) {
        if (expanded) {
          holder.showMoreLess.setText(context.getResources().getString(R.string.show_less));
        } else {
          holder.showMoreLess.setText(context.getResources().getString(R.string.show_more));
        }
        walletTransactionHistory.get(position).setExpanded(expanded);
      }

      @Override
      public void onExpandOffset(ExpandableLayout v, View view, float offset, boolean expanded) {
      }
    });
  }

  @Override
  public int getItemCount() {
    return walletTransactionHistory.size();
  }

  /**
   * Holds the row's views, looked up once per inflated row.
   */
  static class MyViewHolder extends RecyclerView.ViewHolder {
    TextView commentLine, dateTime, details, showMoreLess;
    ExpandableLayout expandableLayout;

    public MyViewHolder(View itemView) {
      super(itemView);
      commentLine = itemView.findViewById(R.id.tv_comment_line);
      dateTime = itemView.findViewById(R.id.tv_date_time);
      details = itemView.findViewById(R.id.tv_details);
      expandableLayout = itemView.findViewById(R.id.ll_expand);
      showMoreLess = itemView.findViewById(R.id.tv_show_more_less);
    }
  }
}
