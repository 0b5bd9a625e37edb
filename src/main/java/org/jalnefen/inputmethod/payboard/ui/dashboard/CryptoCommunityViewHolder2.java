package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

/**
 * Caches the four child views of a community card; any id absent from the layout leaves that field
 * null.
 */
public final class CryptoCommunityViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView nameText;
    public final TextView countText;
    public final CardView parentCard;

    public CryptoCommunityViewHolder2(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.imageView);
        this.nameText = (TextView) view.findViewById(R.id.nameText);
        this.countText = (TextView) view.findViewById(R.id.countText);
        this.parentCard = (CardView) view.findViewById(R.id.parentCard);
    }
}
