/*
 * Holds one row for BiddingUserAdapter, pairing the adapter with the row's AddaBidBinding, whose
 * constraint root becomes the item view.
 */
package org.jalnefen.inputmethod.payboard.adda91;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AddaBidBinding;

public final class AddaBusinessViewHolder extends RecyclerView.ViewHolder {
    public final BiddingUserAdapter adapter;
    public final AddaBidBinding binding;

    public AddaBusinessViewHolder(BiddingUserAdapter biddingUserAdapter, AddaBidBinding addaBidBinding) {
        super(addaBidBinding.getConstraintRoot());
        this.adapter = biddingUserAdapter;
        this.binding = addaBidBinding;
    }
}
