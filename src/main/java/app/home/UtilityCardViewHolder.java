/*
 * Holds the views of one utility-card row. Built with type 2, it looks up the icon, name,
 * container and progress bar by ID; with any other type it leaves all four fields null. That suits
 * shimmer rows, because UtilityCardAdapter skips binding null entries.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.money91.R;

public final class UtilityCardViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public TextView textView;
    /**
     * Also read by ScratchCardClickHandler, which tints it when no scratch card can be shown.
     */
    public ConstraintLayout parentContainer;
    public ProgressBar progressBar;

    public UtilityCardViewHolder(int i, View itemView) {
        super(itemView);
        // Each ID must exist in the card layout or its check throws, so a layout mismatch fails
        // when the holder is created rather than when it is bound.
        if (i == 2) {
            View findViewById = itemView.findViewById(R.id.iv_card);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_card)");
            this.imageView = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tv_card);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_card)");
            this.textView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.parent_container);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.parent_container)");
            this.parentContainer = (ConstraintLayout) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.card_progress_bar);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.card_progress_bar)");
            this.progressBar = (ProgressBar) findViewById4;
        }
    }
}
