/*
 * Keeps the MultiStateBinding of a pay card row so PayCardAdapter can reach its views when it
 * binds.
 */
package app.home;

import app.ui.binding.MultiStateBinding;

public final class PayCardViewHolder extends BindingViewHolder {
    public final MultiStateBinding binding;

    public PayCardViewHolder(MultiStateBinding multiStateBinding) {
        super(multiStateBinding);
        this.binding = multiStateBinding;
    }
}
