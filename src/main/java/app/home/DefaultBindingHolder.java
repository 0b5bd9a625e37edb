/*
 * A holder that keeps its RetryLayoutBinding2 so callers can reach the row's views.
 */
package app.home;

import app.ui.binding.RetryLayoutBinding2;

public final class DefaultBindingHolder extends BindingViewHolder2 {
    public final RetryLayoutBinding2 binding;
    /**
     * View type constant with the value 0.
     */
    public static final int DEFAULT_TYPE = 0;

    public DefaultBindingHolder(RetryLayoutBinding2 retryLayoutBinding2) {
        super(retryLayoutBinding2);
        this.binding = retryLayoutBinding2;
    }
}
