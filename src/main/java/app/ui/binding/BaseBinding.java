/*
 * Base for data bindings that observe no fields; it passes a count of zero to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public BaseBinding(Object component, View root) {
        super(component, root, 0);
    }
}
