/*
 * Abstract RecyclerView holder built from a view binding's root; ExploreAdapter casts every holder
 * it binds to this type.
 */
package app.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingViewHolder2 extends RecyclerView.ViewHolder {
    public BaseBindingViewHolder2(@NonNull ViewBinding binding) {
        super(binding.getRoot());
    }
}
