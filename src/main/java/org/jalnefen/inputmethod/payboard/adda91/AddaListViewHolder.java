/*
 * Holds one row of BusinessListAdapter, keeping its ProfileCardBinding, whose rootView is the item
 * view handed to RecyclerView.
 */
package org.jalnefen.inputmethod.payboard.adda91;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProfileCardBinding;

public final class AddaListViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set to 0 in the static block below and never changed afterwards.
     */
    public static final int viewType;
    public final BusinessListAdapter adapter;
    public final ProfileCardBinding binding;

    static {
        viewType = 0;
    }

    public AddaListViewHolder(BusinessListAdapter businessListAdapter, ProfileCardBinding profileCardBinding) {
        super(profileCardBinding.rootView);
        this.adapter = businessListAdapter;
        this.binding = profileCardBinding;
    }
}
