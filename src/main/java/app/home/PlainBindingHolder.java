/*
 * A holder for ShimmerItemBinding2 rows that passes the binding to BindingViewHolder2 and keeps no
 * reference to it.
 */
package app.home;

import app.ui.binding.ShimmerItemBinding2;

public final class PlainBindingHolder extends BindingViewHolder2 {
    public PlainBindingHolder(ShimmerItemBinding2 shimmerItemBinding2) {
        super(shimmerItemBinding2);
    }
}
