/*
 * Caches the views of one gift reward row for a RecyclerView adapter, finding each by id once when
 * the holder is created.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class GiftRewardViewHolder extends RecyclerView.ViewHolder {
    public final TextView amount;
    public final RelativeLayout amountLayout;
    public final RelativeLayout blankStrip;
    public final TextView date;
    public final ImageView giftIcon;
    public final ImageView rewardIcon;
    public final RelativeLayout superParent;

    /**
     * The fields expose the gift and reward icons, the date and amount texts, and three layouts.
     * Each cast requires the view with that id to be of the declared type, or construction throws
     * a ClassCastException.
     */
    public GiftRewardViewHolder(View view) {
        super(view);
        RelativeLayout giftLayout = (RelativeLayout) view.findViewById(R.id.rlGift);
        this.giftIcon = (ImageView) view.findViewById(R.id.ivGift);
        this.date = (TextView) view.findViewById(R.id.txtDate);
        this.amount = (TextView) view.findViewById(R.id.txtAmount);
        RelativeLayout parentLayout = (RelativeLayout) view.findViewById(R.id.rlParent);
        this.superParent = (RelativeLayout) view.findViewById(R.id.rlSuperParent);
        this.blankStrip = (RelativeLayout) view.findViewById(R.id.rlBlankStrip);
        this.amountLayout = (RelativeLayout) view.findViewById(R.id.rlAmount);
        this.rewardIcon = (ImageView) view.findViewById(R.id.ivReward);
    }
}
