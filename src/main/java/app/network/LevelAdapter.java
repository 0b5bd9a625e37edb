/*
 * Binds one row per LevelDTO in a level list, with the row content chosen by the type string and
 * the showBurn flag. For network or trade earnings, levels up to the user's level get a clickable
 * count text and higher levels get a clickable row. The two order-earning types show plain gray
 * rows with order counts. Every row then gets a level label and a balance text, whose source is
 * decided first by showBurn and then by type. Rows come from one layout and are held in
 * LevelViewHolder.
 */
package app.network;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import chat.ui.adapters.ActionClickListener;
import callbacks.ActionCallback;

import com.money91.R;
import com.elrevik.common.models.app_home.LevelDTO;

import java.util.List;

import app.background.StringResolver;

public final class LevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ActionCallback listener;
    public final String type;
    /**
     * The caller's list is stored as given, and getItemCount and onBindViewHolder read it
     * directly, so the caller must notify the adapter after changing the list.
     */
    public final List<LevelDTO> items;
    /**
     * A row whose getLevel() is at or below this value counts as reached.
     */
    public long level = 0;
    /**
     * When true, reached rows show the spent value as their count and burn power as their balance,
     * and their count text gets ActionClickListener(17).
     */
    public boolean showBurn = false;

    /**
     * The FragmentActivity also serves as the Context for color lookups and row inflation.
     */
    public LevelAdapter(FragmentActivity fragmentActivity, long user_level, List<LevelDTO> list, String str, boolean z, ActionCallback callback) {
        this.context = fragmentActivity;
        this.items = list;
        this.type = str;
        this.listener = callback;
        this.level = user_level;
        this.showBurn = z;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder returns a LevelViewHolder for every position.
        LevelViewHolder levelViewHolder = (LevelViewHolder) viewHolder;
        LevelDTO levelDTO = items.get(i);
        String type = this.type;
        if (type.equals("network_earning") || type.equals("trade_earning")) {
            // Example: with a user level of 2, rows for levels 1 and 2 take this branch and a row
            // for level 3 takes the else branch.
            if (levelDTO.getLevel() <= this.level) {
                // On reached rows the row itself stops responding, and only the count text acts on
                // taps.
                levelViewHolder.parentLayout.setOnClickListener(null);
                levelViewHolder.parentLayout.setClickable(false);
                levelViewHolder.levelText.setTextColor(ContextCompat.getColor(this.context, R.color.gray_89));
                levelViewHolder.mallBalanceText.setTextColor(ContextCompat.getColor(this.context, R.color.gray_89));
                // The count colour and its click action both depend on showBurn: gray with
                // ActionClickListener(17), or yellow with the app.home listener that is also given
                // this adapter and the row's LevelDTO.
                if (this.showBurn) {
                    levelViewHolder.activeCountText.setTextColor(ContextCompat.getColor(this.context, R.color.gray_89));
                    levelViewHolder.activeCountText.setOnClickListener(new ActionClickListener(17));
                } else {
                    levelViewHolder.activeCountText.setTextColor(ContextCompat.getColor(this.context, R.color.yellow_DAA71D));
                    levelViewHolder.activeCountText.setOnClickListener(new app.home.ActionClickListener(29, this, levelDTO));

                }
            } else {
                // Unreached levels clear any count click and move the action to the whole row
                // through ActionClickListener(18).
                levelViewHolder.levelText.setTextColor(ContextCompat.getColor(this.context, R.color.gray_89));
                levelViewHolder.activeCountText.setTextColor(ContextCompat.getColor(this.context, R.color.gray_89));
                levelViewHolder.mallBalanceText.setTextColor(ContextCompat.getColor(this.context, R.color.gray_89));
                levelViewHolder.activeCountText.setOnClickListener(null);
                levelViewHolder.activeCountText.setClickable(false);
                levelViewHolder.parentLayout.setOnClickListener(new ActionClickListener(18));
            }
            // Sample rows get a light gray background whether or not they are reached.
            if (levelDTO.isSample()) {
                levelViewHolder.parentLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.gray_f4));
            } else {
                levelViewHolder.parentLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
            }
            // The count text shows the spent value in burn mode and the active user count
            // otherwise.
            if (this.showBurn) {
                levelViewHolder.activeCountText.setText(String.valueOf(levelDTO.getPay91Spent()));
            } else {
                levelViewHolder.activeCountText.setText(String.valueOf(levelDTO.getActiveUserCount()));
            }
        } else if (type.equals("order_earning")) {
            levelViewHolder.levelText.setTextColor(ContextCompat.getColor(this.context, R.color.gray_89));
            levelViewHolder.activeCountText.setTextColor(ContextCompat.getColor(this.context, R.color.gray_89));
            levelViewHolder.mallBalanceText.setTextColor(ContextCompat.getColor(this.context, R.color.gray_89));
            levelViewHolder.parentLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
            levelViewHolder.activeCountText.setText(String.valueOf(levelDTO.getOrderCount()));
        } else if (type.equals("local_shop_order_earning")) {
            levelViewHolder.levelText.setTextColor(ContextCompat.getColor(this.context, R.color.gray_89));
            levelViewHolder.activeCountText.setTextColor(ContextCompat.getColor(this.context, R.color.gray_89));
            levelViewHolder.mallBalanceText.setTextColor(ContextCompat.getColor(this.context, R.color.gray_89));
            levelViewHolder.parentLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
            levelViewHolder.activeCountText.setText(String.valueOf(levelDTO.getOrderCount()));
        }
        // Example: level 3 gives the resolved level string followed by " 3".
        levelViewHolder.levelText.setText(StringResolver.getString(R.string.level, this.context) + " " + levelDTO.getLevel());
        TextView mallBalanceText = levelViewHolder.mallBalanceText;
        // showBurn is checked before type, so a trade_earning row in burn mode shows burn power,
        // not earning.
        if (this.showBurn) {
            mallBalanceText.setText(levelDTO.getBurnPowerPerPay91());
        } else if (this.type.equals("trade_earning")) {
            mallBalanceText.setText(String.valueOf(levelDTO.getEarning()));
        } else {
            mallBalanceText.setText(levelDTO.getBurnRateAsPerActiveMember());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentViewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // passed only to resolve layout params.
        return new LevelViewHolder(LayoutInflater.from(this.context).inflate(R.layout.single_item_refer_level, parentViewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
