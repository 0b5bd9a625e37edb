/*
 * Holds a coin row's view binding and passes its constraint root to RecyclerView as the item view.
 */
package chat.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AddaBidBinding;

public final class CoinViewHolder extends RecyclerView.ViewHolder {
   public final AddaBidBinding binding;

   public CoinViewHolder(AddaBidBinding binding) {
      super(binding.getConstraintRoot());
      this.binding = binding;
   }
}
