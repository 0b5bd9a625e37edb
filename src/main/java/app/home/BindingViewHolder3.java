/*
 * Adapts a ViewBinding into a RecyclerView.ViewHolder by handing the binding's root view to the
 * superclass as the item view.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class BindingViewHolder3 extends RecyclerView.ViewHolder {

    public BindingViewHolder3(ViewBinding binding) {
        super(binding.getRoot());
    }
}
