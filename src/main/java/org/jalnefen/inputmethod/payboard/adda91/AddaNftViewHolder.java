/*
 * Holds one NFT row for NftListAdapter, keeping its LayoutVariantsBinding. The binding's
 * constraint layout becomes the item view that RecyclerView lays out and recycles.
 */
package org.jalnefen.inputmethod.payboard.adda91;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutVariantsBinding;

public final class AddaNftViewHolder extends RecyclerView.ViewHolder {
    public final NftListAdapter adapter;
    public final LayoutVariantsBinding binding;

    public AddaNftViewHolder(NftListAdapter nftListAdapter, LayoutVariantsBinding layoutVariantsBinding) {
        super(layoutVariantsBinding.getConstraintLayout());
        this.adapter = nftListAdapter;
        this.binding = layoutVariantsBinding;
    }
}
