/*
 * A holder for ShimmerItemBinding rows, built on BaseBindingViewHolder; it keeps no extra state.
 */
package app.home;

import app.ui.binding.ShimmerItemBinding;

public final class ViewBindingHolder extends BaseBindingViewHolder {
    public ViewBindingHolder(ShimmerItemBinding shimmerItemBinding) {
        super(shimmerItemBinding);
    }
}
