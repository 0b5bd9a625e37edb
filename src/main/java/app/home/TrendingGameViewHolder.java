/*
 * Trending-game holder that passes the RetryLayoutBinding2 to its superclass and also keeps it.
 */
package app.home;

import app.ui.binding.RetryLayoutBinding2;

public final class TrendingGameViewHolder extends BaseBindingViewHolder2 {
    public final RetryLayoutBinding2 binding;

    public TrendingGameViewHolder(RetryLayoutBinding2 binding) {
        super(binding);
        this.binding = binding;
    }
}
