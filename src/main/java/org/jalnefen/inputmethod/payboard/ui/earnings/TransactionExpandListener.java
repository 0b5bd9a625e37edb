/*
 * Reacts when a transaction row in the earnings list is expanded or collapsed. It swaps the row's
 * label between show less and show more, then records the new state on the wallet history model at
 * the captured position. Label text comes from the application's language strings and falls back
 * to Android resources. Each listener is built with its row's holder, the adapter and the row's
 * adapter position.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrolix.base.custom_view.ExpandableLayout;
import com.fasterxml.jackson.databind.node.b_2;
import com.money91.R;
import com.elrevik.common.models.WalletHistoryTransactionModel;
import com.elrevik.common.models.WrapperWalletHistoryTransaction;
import com.elrevik.common.utils.ScrollStateAware;

import app.background.StringResolver;
import kotlin.jvm.internal.Intrinsics;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class TransactionExpandListener implements ExpandableLayout.OnExpandListener {
    public final TransactionViewHolder holder;
    public final EarningsTransactionAdapter adapter;
    /**
     * Index into adapter.transactions, fixed when the listener is built.
     */
    public final int position;

    public TransactionExpandListener(TransactionViewHolder transactionViewHolder, EarningsTransactionAdapter earningsTransactionAdapter, int i) {
        this.holder = transactionViewHolder;
        this.adapter = earningsTransactionAdapter;
        this.position = i;
    }

    @Override
    public final void onToggle(ExpandableLayout expandableLayout, View view, boolean isExpanded) {
        Intrinsics.checkNotNullParameter(expandableLayout, "view");
        Intrinsics.checkNotNullParameter(view, "child");
        // Stays empty when the adapter has no context or the application context is not
        // ScrollStateAware, and in that case the label is blanked.
        String text = "";
        TransactionViewHolder transactionViewHolder = this.holder;
        EarningsTransactionAdapter earningsTransactionAdapter = this.adapter;
        // An expanded row offers "show less" and a collapsed row offers "show more".
        if (isExpanded) {
            TextView textView = transactionViewHolder.showMoreLess;
            if (textView != null) {
                Context context = earningsTransactionAdapter.context;
                if (context != null) {
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        String string = StringResolver.resolve(applicationContext, R.string.show_less, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                        // When the language-string lookup gives null, b_2.i is called with the
                        // same resource id.
                        text = string == null ? b_2.i(context, R.string.show_less, "context.resources.getString(resName)") : string;
                    }
                    // Converts literal backslash-n sequences into real line breaks before display.
                    text = StringsKt.replace(text, "\\n", "\n", false);
                }
                // Runs even when the context is null, so the label is then set to the empty
                // string.
                textView.setText(text);
            }
        } else {

            TextView textView = transactionViewHolder.showMoreLess;
            if (textView != null) {
                Context context = earningsTransactionAdapter.context;
                if (context != null) {
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        String string = StringResolver.resolve(applicationContext, R.string.show_more, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                        text = string == null ? b_2.i(context, R.string.show_more, "context.resources.getString(resName)") : string;
                    }
                    text = StringsKt.replace(text, "\\n", "\n", false);
                }
                textView.setText(text);
            }
        }
        // The expanded flag is written to the model and not only the view; a null wrapper or null
        // model at this position skips the update.
        WrapperWalletHistoryTransaction wrapperWalletHistoryTransaction = (WrapperWalletHistoryTransaction) earningsTransactionAdapter.transactions.get(this.position);
        WalletHistoryTransactionModel walletHistoryTransactionModel = wrapperWalletHistoryTransaction != null ? wrapperWalletHistoryTransaction.getWalletHistoryTransactionModel() : null;
        if (walletHistoryTransactionModel != null) {
            walletHistoryTransactionModel.setExpanded(isExpanded);
        }
    }

    /**
     * Only checks its arguments for null; no work is done per animation offset.
     */
    @Override
    public final void onExpandOffset(ExpandableLayout expandableLayout, View view, float f, boolean z) {
        Intrinsics.checkNotNullParameter(expandableLayout, "view");
        Intrinsics.checkNotNullParameter(view, "child");
    }
}
