/*
 * Binds a list of UserRankAmountModel entries to leaderboard rows inflated from
 * single_item_leaderboard. RecyclerView calls onCreateViewHolder to build LeaderBoardViewHolder
 * instances and onBindViewHolder to fill them. Each bind sets fonts, a one-based rank label, a
 * colour for the top three positions, and name and amount text whose format depends on
 * leaderboardType. The list is held by reference, so the caller and this adapter share the same
 * entries, and the adapter itself never changes them.
 */
package org.jalnefen.inputmethod.payboard.ui.leaderboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.models.leaderboard.UserRankAmountModel;

import fonts.FontManager;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;

import resources.ResourceUtils;

import app.leaderboard.LeaderBoardViewHolder;

public final class LeaderBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Raw list whose elements onBindViewHolder casts to UserRankAmountModel, so any other element
     * type fails with ClassCastException at bind time. It must not be null, since getItemCount
     * calls size() on it.
     */
    public final ArrayList items;
    /**
     * Selects the row format and is compared case-insensitively. "M91" and "FIT91" share one
     * format, "PAY91_LEADERBOARD" has its own, and any other non-null value uses a third.
     */
    public final String leaderboardType;

    public LeaderBoardAdapter(FragmentActivity activity, ArrayList arrayList, String str) {
        this.context = activity;
        this.items = arrayList;
        this.leaderboardType = str;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        // An empty list yields 0 rows; otherwise every entry becomes one row.
        return arrayList.size() > 0 ? arrayList.size() : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates LeaderBoardViewHolder.
        LeaderBoardViewHolder leaderBoardViewHolder = (LeaderBoardViewHolder) viewHolder;
        UserRankAmountModel userRankAmountModel = (UserRankAmountModel) this.items.get(i);
        TextView textView = leaderBoardViewHolder.tvIndexRank;
        FontManager.getInstance().getClass();
        Context context = this.context;
        // The rank uses the primary typeface and the name, amount and reward use the secondary
        // one. All four are set on every bind, so a recycled holder looks the same as a freshly
        // inflated one.
        textView.setTypeface(FontManager.getPrimaryTypeface(context));
        TextView nameView = leaderBoardViewHolder.tvName;
        FontManager.getInstance().getClass();
        nameView.setTypeface(FontManager.getSecondaryTypeface(context));
        TextView amountView = leaderBoardViewHolder.tvAmount;
        FontManager.getInstance().getClass();
        amountView.setTypeface(FontManager.getSecondaryTypeface(context));
        TextView rewardView = leaderBoardViewHolder.tvReward;
        FontManager.getInstance().getClass();
        rewardView.setTypeface(FontManager.getSecondaryTypeface(context));
        // The position is zero-based, so position 0 shows "1." and position 9 shows "10.".
        int rank = i + 1;
        StringBuilder sb = new StringBuilder();
        sb.append(rank);
        sb.append(".");
        TextView rankView = leaderBoardViewHolder.tvIndexRank;
        rankView.setText(sb.toString());
        String str = this.leaderboardType;
        // With a null type none of the branches below run, so colours, reward visibility, name and
        // amount keep whatever the view already held and only the fonts and rank text are applied.
        if (str != null) {
            if (str.equalsIgnoreCase("M91") || str.equalsIgnoreCase("FIT91")) {
                // Reward visibility is set on every bind rather than left to the layout's default.
                rewardView.setVisibility(View.GONE);
                // Positions 0, 1 and 2 get green, purple and pink, and every later position is
                // reset to white. Without the reset, a recycled top-three row would carry its
                // colour further down the list.
                if (i == 0) {
                    rankView.setTextColor(context.getResources().getColor(R.color.green_56AA39));
                    nameView.setTextColor(context.getResources().getColor(R.color.green_56AA39));
                    amountView.setTextColor(context.getResources().getColor(R.color.green_56AA39));
                } else if (i == 1) {
                    rankView.setTextColor(context.getResources().getColor(R.color.purple_7265E3));
                    nameView.setTextColor(context.getResources().getColor(R.color.purple_7265E3));
                    amountView.setTextColor(context.getResources().getColor(R.color.purple_7265E3));
                } else if (i == 2) {
                    rankView.setTextColor(context.getResources().getColor(R.color.pink_FE5880));
                    nameView.setTextColor(context.getResources().getColor(R.color.pink_FE5880));
                    amountView.setTextColor(context.getResources().getColor(R.color.pink_FE5880));
                } else {
                    rankView.setTextColor(context.getResources().getColor(R.color.white));
                    nameView.setTextColor(context.getResources().getColor(R.color.white));
                    amountView.setTextColor(context.getResources().getColor(R.color.white));
                }
                // Unlike the PAY91_LEADERBOARD branch, this one has no try block, so an exception
                // from the user or amount lookups leaves the bind.
                nameView.setText(AppUtils.joinWithSpace(userRankAmountModel.getUser().getFirstName(), userRankAmountModel.getUser().getLastName()));
                // The amount's string form comes first, then a space and the rs_symbol string.
                amountView.setText(userRankAmountModel.getAmount() + " " + ResourceUtils.getString(R.string.rs_symbol, context));
            } else if (str.equalsIgnoreCase("PAY91_LEADERBOARD")) {
                // Only this type shows the reward column, and here the reward text is coloured
                // together with the other three views.
                rewardView.setVisibility(View.VISIBLE);
                if (i == 0) {
                    rankView.setTextColor(context.getResources().getColor(R.color.green_56AA39));
                    nameView.setTextColor(context.getResources().getColor(R.color.green_56AA39));
                    amountView.setTextColor(context.getResources().getColor(R.color.green_56AA39));
                    rewardView.setTextColor(context.getResources().getColor(R.color.green_56AA39));
                } else if (i == 1) {
                    rankView.setTextColor(context.getResources().getColor(R.color.purple_7265E3));
                    nameView.setTextColor(context.getResources().getColor(R.color.purple_7265E3));
                    amountView.setTextColor(context.getResources().getColor(R.color.purple_7265E3));
                    rewardView.setTextColor(context.getResources().getColor(R.color.purple_7265E3));
                } else if (i == 2) {
                    rankView.setTextColor(context.getResources().getColor(R.color.pink_FE5880));
                    nameView.setTextColor(context.getResources().getColor(R.color.pink_FE5880));
                    amountView.setTextColor(context.getResources().getColor(R.color.pink_FE5880));
                    rewardView.setTextColor(context.getResources().getColor(R.color.pink_FE5880));
                } else {
                    rankView.setTextColor(context.getResources().getColor(R.color.white));
                    nameView.setTextColor(context.getResources().getColor(R.color.white));
                    amountView.setTextColor(context.getResources().getColor(R.color.white));
                    rewardView.setTextColor(context.getResources().getColor(R.color.white));
                }
                // A positive reward shows its value followed by its wallet's currency label; a
                // reward of zero or less shows "-" instead.
                if (userRankAmountModel.getRewardAmount() > 0.0) {
                    try {
                        nameView.setText(AppUtils.joinWithSpace(userRankAmountModel.getUser().getFirstName(), userRankAmountModel.getUser().getLastName()));
                        // The amount puts its currency label first, taken from
                        // getAmountWalletType, while the reward puts its own label after the
                        // number. The two columns can therefore show different currencies.
                        amountView.setText(AppUtils3.getCurrencyLabel(context, userRankAmountModel.getAmountWalletType()) + " " + userRankAmountModel.getAmount());
                        rewardView.setText(userRankAmountModel.getRewardAmount() + " " + AppUtils3.getCurrencyLabel(context, userRankAmountModel.getRewardAmountWalletType()));
                    } catch (Exception e) {
                        // A row with incomplete user or wallet data stays partly filled
                    }
                } else {
                    // The dash is set before the try block, so it stays even if the name or amount
                    // lookup throws.
                    rewardView.setText("-");
                    try {
                        nameView.setText(AppUtils.joinWithSpace(userRankAmountModel.getUser().getFirstName(), userRankAmountModel.getUser().getLastName()));
                        amountView.setText(AppUtils3.getCurrencyLabel(context, userRankAmountModel.getAmountWalletType()) + " " + userRankAmountModel.getAmount());
                    }
                    catch (Exception e){
                        // A row with incomplete user or wallet data stays partly filled
                    }
                }
            } else {
                // Fallback for every other non-null type: the same colour scheme with the reward
                // hidden, and the amount suffixed with the rovi_capital string instead of a
                // currency symbol.
                rewardView.setVisibility(View.GONE);
                if (i == 0) {
                    rankView.setTextColor(context.getResources().getColor(R.color.green_56AA39));
                    nameView.setTextColor(context.getResources().getColor(R.color.green_56AA39));
                    amountView.setTextColor(context.getResources().getColor(R.color.green_56AA39));
                } else if (i == 1) {
                    rankView.setTextColor(context.getResources().getColor(R.color.purple_7265E3));
                    nameView.setTextColor(context.getResources().getColor(R.color.purple_7265E3));
                    amountView.setTextColor(context.getResources().getColor(R.color.purple_7265E3));
                } else if (i == 2) {
                    rankView.setTextColor(context.getResources().getColor(R.color.pink_FE5880));
                    nameView.setTextColor(context.getResources().getColor(R.color.pink_FE5880));
                    amountView.setTextColor(context.getResources().getColor(R.color.pink_FE5880));
                } else {
                    rankView.setTextColor(context.getResources().getColor(R.color.white));
                    nameView.setTextColor(context.getResources().getColor(R.color.white));
                    amountView.setTextColor(context.getResources().getColor(R.color.white));
                }
                nameView.setText(AppUtils.joinWithSpace(userRankAmountModel.getUser().getFirstName(), userRankAmountModel.getUser().getLastName()));
                amountView.setText(userRankAmountModel.getAmount() + " " + ResourceUtils.getString(R.string.rovi_capital, context));
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself. The view type
        // argument is ignored since every row uses the same layout.
        return new LeaderBoardViewHolder(LayoutInflater.from(this.context).inflate(R.layout.single_item_leaderboard, viewGroup, false));
    }
}
