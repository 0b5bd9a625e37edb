/*
 * Holds the views of one transaction-history row, looked up once by id when the holder is created
 * so that binding code can reach them as final fields.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolix.base.custom_view.ExpandableLayout;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Any of these is null when the inflated layout lacks that id, because findViewById returns
     * null for a missing id.
     */
    public final TextView commentLine, dateTime, details, showMoreLess, historyTitle, checkStatus;
    public final ExpandableLayout expandLayout;

    public final View parentLayout;

    public final ImageView appIcon;

    public final MyAdViewContainer adView;

    public final View view;
    public final View view2;

    public TransactionViewHolder(View view) {
        super(view);

        commentLine = view.findViewById(R.id.tv_comment_line);
        dateTime = view.findViewById(R.id.tv_date_time);
        details = view.findViewById(R.id.tv_details);
        expandLayout = view.findViewById(R.id.ll_expand);
        showMoreLess = view.findViewById(R.id.tv_show_more_less);
        historyTitle = view.findViewById(R.id.tv_transaction_history_title);
        parentLayout = view.findViewById(R.id.parent_layout);
        appIcon = view.findViewById(R.id.iv_mini_app_icon);
        checkStatus = view.findViewById(R.id.tv_check_status);
        adView = view.findViewById(R.id.myAdView);
        // The qualified name is needed because the constructor parameter is also called view; this
        // field holds the view_top child, not the row root.
        this.view = view.findViewById(R.id.view_top);
        view2 = view.findViewById(R.id.view_bottom);


    }



}
