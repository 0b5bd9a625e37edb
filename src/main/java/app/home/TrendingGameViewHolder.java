package app.home;

import app.ui.binding.RetryLayoutBinding;

/**
 * Holder that keeps the game row binding for later view access.
 */
public final class TrendingGameViewHolder extends BindingViewHolder {
    public final RetryLayoutBinding binding;

    public TrendingGameViewHolder(RetryLayoutBinding binding) {
        super(binding);
        this.binding = binding;
    }
}
