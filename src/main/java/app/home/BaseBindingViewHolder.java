/*
 * Abstract RecyclerView holder whose item view is the root of the given view binding.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingViewHolder extends RecyclerView.ViewHolder
{
   public BaseBindingViewHolder(ViewBinding binding) {
      super(binding.getRoot());
   }
}
