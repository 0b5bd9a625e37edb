/*
 * Keeps a LayoutVariantsBinding, whose constraint layout becomes the row's item view, together
 * with a BottomTabAdapter reference for later use.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutVariantsBinding;

public final class AppHomeViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_INDEX = 0;

    public final BottomTabAdapter adapter;

    public final LayoutVariantsBinding binding;


    public AppHomeViewHolder(BottomTabAdapter bottomTabAdapter, LayoutVariantsBinding binding) {
        super(binding.getConstraintLayout());
        this.adapter = bottomTabAdapter;
        this.binding = binding;
    }
}
