/*
 * Caches the four views of one level row, which LevelAdapter fills in onBindViewHolder. The
 * lookups run once per inflated row, not on every bind.
 */
package app.network;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class LevelViewHolder extends RecyclerView.ViewHolder {
    public final TextView activeCountText;
    public final TextView levelText;
    public final TextView mallBalanceText;
    public final RelativeLayout parentLayout;

    public LevelViewHolder(final View view) {
        super(view);
        this.levelText = (TextView) view.findViewById(R.id.levelText);
        this.activeCountText = (TextView) view.findViewById(R.id.activeCountText);
        this.mallBalanceText = (TextView) view.findViewById(R.id.mallBalanceText);
        // The parentLayout view must be a RelativeLayout in the layout, or this cast throws
        // ClassCastException.
        this.parentLayout = (RelativeLayout) view.findViewById(R.id.parentLayout);
    }
}
