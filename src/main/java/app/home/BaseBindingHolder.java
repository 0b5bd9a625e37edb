/*
 * Abstract RecyclerView holder built from a view binding: the binding's root becomes the item
 * view, and the binding itself is not kept.
 */
package app.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingHolder extends RecyclerView.ViewHolder {
    public BaseBindingHolder(@NonNull ViewBinding binding) {
        super(binding.getRoot());
    }
}
