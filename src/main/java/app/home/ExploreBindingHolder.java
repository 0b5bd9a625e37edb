/*
 * Holder that keeps its RetryLayoutBinding2 in a public field, so binders can reach the row's
 * views.
 */
package app.home;

import app.ui.binding.RetryLayoutBinding2;

public final class ExploreBindingHolder extends BaseViewBindingHolder {
    public final RetryLayoutBinding2 binding;

    public ExploreBindingHolder(RetryLayoutBinding2 binding) {
        super(binding);
        this.binding = binding;
    }
}
