/*
 * Shows a withdrawal's status log as a vertical timeline, one UserPaymentLogDTO per row, each
 * inflated from rv_item_withdraw_status into a StatusViewHolder. onBindViewHolder sets the row's
 * connector lines, message, time and circle icon. Every field is set on both branches of each
 * check, because rows are recycled and would otherwise keep a previous entry's values. Only the
 * last row's icon reflects the entry's status; earlier rows always show the processing icon.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.models.wallet.UserPaymentLogDTO;
import com.elrevik.common.models.wallet.WithdrawStatus;

import java.util.List;

public final class WithdrawStatusAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Log entries in display order; a null list is reported as zero rows.
     */
    public final List items;

    public WithdrawStatusAdapter(FragmentActivity fragmentActivity, List list) {
        this.context = fragmentActivity;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WithdrawStatusAdapter withdrawStatusAdapter = this;
        StatusViewHolder statusViewHolder = (StatusViewHolder) viewHolder;
        List list = withdrawStatusAdapter.items;
        if (list != null) {
            // Any of the holder's views may be null, so every write below is guarded.
            UserPaymentLogDTO userPaymentLogDTO = (UserPaymentLogDTO) list.get(position);
            // The first row hides its upper connector, and
            // the last row hides its bottom one, so the line doesn't reach past the ends. A
            // single-item list hides both.
            if (position == 0) {
                View view = statusViewHolder.upperLine;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            } else {
                View view = statusViewHolder.upperLine;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            // With three items, row 0 hides only its upper line, row 2 only its bottom line, and
            // row 1 shows both.
            if (position == list.size() - 1) {
                View view = statusViewHolder.bottomLine;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            } else {
                View view = statusViewHolder.bottomLine;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            // An empty or null message or time is written as an empty string instead of being
            // skipped, which clears text left by a recycled row.
            if (TextUtils.isEmpty(userPaymentLogDTO.getStatusMessage())) {
                TextView textView = statusViewHolder.messageText;
                if (textView != null) {
                    textView.setText("");
                }
            } else {
                TextView textView = statusViewHolder.messageText;
                if (textView != null) {
                    textView.setText(userPaymentLogDTO.getStatusMessage());
                }
            }
            if (TextUtils.isEmpty(userPaymentLogDTO.getTime())) {
                TextView textView = statusViewHolder.dateTimeText;
                if (textView != null) {
                    textView.setText("");
                }
            } else {
                TextView textView = statusViewHolder.dateTimeText;
                if (textView != null) {
                    textView.setText(userPaymentLogDTO.getTime());
                }
            }
            // For the last entry, the status string is compared to enum constant names exactly and
            // case-sensitively. processed or SUCCESS give the success icon; FAILURE, rejected,
            // cancelled or reversed give the failed icon; null or anything else gives processing.
            // For example, "success" in lower case does not equal SUCCESS.name() and so shows
            // processing.
            if (position == list.size() - 1) {
                if (userPaymentLogDTO.getStatus() == null) {
                    ImageView imageView = statusViewHolder.circleImage;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.withdraw_state_processing);
                    }
                } else {
                    String status = userPaymentLogDTO.getStatus();
                    if (status.equals(WithdrawStatus.processed.name()) || status.equals(WithdrawStatus.SUCCESS.name())) {
                        ImageView imageView = statusViewHolder.circleImage;
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.withdraw_state_success);
                        }
                    } else if (status.equals(WithdrawStatus.FAILURE.name()) || status.equals(WithdrawStatus.rejected.name()) || status.equals(WithdrawStatus.cancelled.name()) || status.equals(WithdrawStatus.reversed.name())) {
                        ImageView imageView = statusViewHolder.circleImage;
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.withdraw_state_failed);
                        }
                    } else {
                        ImageView imageView = statusViewHolder.circleImage;
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.withdraw_state_processing);
                        }
                    }
                }
            } else {
                // In a list of more than one row, every row but the last shows processing,
                // whatever its own status.
                ImageView imageView = statusViewHolder.circleImage;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.withdraw_state_processing);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent but not attached, as RecyclerView requires; StatusViewHolder
        // looks up its child views once here.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.rv_item_withdraw_status, viewGroup, false);
        return new StatusViewHolder(inflate);
    }
}
