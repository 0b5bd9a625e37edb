/*
 * Base view holder that takes any view binding and uses its root view as the item view.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class BindingViewHolder extends RecyclerView.ViewHolder {

    public BindingViewHolder(ViewBinding binding) {
        super(binding.getRoot());
    }
}
