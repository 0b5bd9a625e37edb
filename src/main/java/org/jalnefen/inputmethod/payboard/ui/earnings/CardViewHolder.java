/*
 * Wraps a RecyclerView row whose root is the binding's rootLayout, cast to CardView, and keeps the
 * binding so bind code can reach its child views.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.VideoVerticalPagerBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final VideoVerticalPagerBinding binding;

    public CardViewHolder(VideoVerticalPagerBinding itemView) {
        super((CardView) itemView.rootLayout);
        binding = itemView;
    }
}
