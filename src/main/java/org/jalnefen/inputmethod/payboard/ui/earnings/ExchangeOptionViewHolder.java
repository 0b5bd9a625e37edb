/*
 * Keeps the ProgressBarBinding of one exchange-option row and uses its root ConstraintLayout as
 * the RecyclerView item view.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProgressBarBinding;

public final class ExchangeOptionViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBarBinding binding;

    public ExchangeOptionViewHolder(ProgressBarBinding binding) {
        super(binding.asConstraintLayout());
        this.binding = binding;
    }
}
