/*
 * Holds one row of the bidding list, keeping the owning BiddingListAdapter and the row's
 * HomeScreenBinding so the adapter can reach the row's views when it fills them.
 */
package org.jalnefen.inputmethod.payboard.adda91;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HomeScreenBinding;

public final class AddaBidderViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType;
    public final BiddingListAdapter adapter;
    public final HomeScreenBinding binding;

    static {
        viewType = 0;
    }

    public AddaBidderViewHolder(BiddingListAdapter biddingListAdapter, HomeScreenBinding homeScreenBinding) {
        // The binding's root ConstraintLayout becomes the item view that RecyclerView lays out and
        // recycles.
        super(homeScreenBinding.asConstraintLayout());
        this.adapter = biddingListAdapter;
        this.binding = homeScreenBinding;
    }
}
