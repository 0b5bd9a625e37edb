/*
 * Holds a ChipRippleBinding as a view holder and exposes that same binding through the public
 * model field.
 */
package app.home;

import app.ui.binding.ChipRippleBinding;

public final class ProductHolderWrapper extends BindingViewHolder {

    public final ChipRippleBinding model;

    public static final int TYPE_DEFAULT = 0;

    public ProductHolderWrapper(final ChipRippleBinding data) {
        super(data);
        model = data;
    }
}
