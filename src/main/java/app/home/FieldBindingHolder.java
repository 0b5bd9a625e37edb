/*
 * A holder for RetryLayoutBinding2 rows that extends BaseBindingViewHolder and keeps the binding
 * for later access.
 */
package app.home;

import app.ui.binding.RetryLayoutBinding2;

public final class FieldBindingHolder extends BaseBindingViewHolder {
    public final RetryLayoutBinding2 binding;

    public FieldBindingHolder(RetryLayoutBinding2 retryLayoutBinding2) {
        super(retryLayoutBinding2);
        this.binding = retryLayoutBinding2;
    }
}
