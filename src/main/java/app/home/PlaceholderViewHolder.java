/*
 * Wraps an inflated shimmer row; PayCardAdapter creates it for null entries and never fills it.
 */
package app.home;

import app.ui.binding.ShimmerItemBinding;

public final class PlaceholderViewHolder extends BindingViewHolder {
    public PlaceholderViewHolder(ShimmerItemBinding shimmerItemBinding) {
        super(shimmerItemBinding);
    }
}
