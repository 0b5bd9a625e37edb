/*
 * A RecyclerView holder base that takes a view binding and hands its root view to the framework as
 * the row's item view.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class BindingViewHolder2 extends RecyclerView.ViewHolder {
    public BindingViewHolder2(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
    }
}
