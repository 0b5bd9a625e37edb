/*
 * Holder over a MultiStateBinding that keeps the binding in a public field, so binders can reach
 * the row's views.
 */
package app.home;

import androidx.annotation.NonNull;

import app.ui.binding.MultiStateBinding;

public final class SimpleBindingHolder extends BaseBindingHolder{
    public final MultiStateBinding binding;

    public SimpleBindingHolder(@NonNull MultiStateBinding binding) {
        super(binding);
        this.binding = binding;
    }
}
