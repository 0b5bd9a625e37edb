/*
 * Holds the views of one withdrawal-status timeline row, looked up once per inflated view so
 * WithdrawStatusAdapter can bind without repeated lookups. A field is null when the layout lacks
 * that id, which is why the adapter checks each one before use.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public final TextView messageText;
    public final TextView dateTimeText;
    public final ImageView circleImage;
    public final View upperLine;
    public final View rootView;
    public final View bottomLine;

    public StatusViewHolder(View view) {
        super(view);
        rootView = view;
        upperLine = itemView.findViewById(R.id.upperLine);
        bottomLine = itemView.findViewById(R.id.bottomLine);
        circleImage = (ImageView) itemView.findViewById(R.id.circleImage);
        dateTimeText = (TextView) itemView.findViewById(R.id.dateTime);
        messageText = (TextView) itemView.findViewById(R.id.message);
    }
}
