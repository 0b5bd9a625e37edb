/*
 * Holds a ChipRippleBinding as a view holder and keeps that binding in the public model field.
 */
package app.home;

import app.ui.binding.ChipRippleBinding;

public final class ShopItemWrapper extends BindingViewHolder {

    public final ChipRippleBinding model;

    public ShopItemWrapper(final ChipRippleBinding data) {
        super(data);
        model = data;
    }
}
