/*
 * Abstract RecyclerView holder built from a view binding's root; BrandBindingHolder and
 * ExploreBindingHolder extend it, and subclasses keep the binding if they need it.
 */
package app.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class BaseViewBindingHolder extends RecyclerView.ViewHolder {
    public BaseViewBindingHolder(@NonNull ViewBinding binding) {
        super(binding.getRoot());
    }
}
