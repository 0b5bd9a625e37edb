/*
 * Concrete holder over a ShimmerItemBinding2 whose root becomes the item view; no binding field is
 * kept.
 */
package app.home;

import app.ui.binding.ShimmerItemBinding2;

public final class BrandBindingHolder extends BaseViewBindingHolder {

    public BrandBindingHolder(ShimmerItemBinding2 binding) {
        super(binding);
    }
}
