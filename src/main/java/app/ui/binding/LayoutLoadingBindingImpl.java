/*
 * Concrete binding for layout_loading, which observes no fields. Its only state is dirtyFlags, set
 * to 1 by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

public final class LayoutLoadingBindingImpl extends LayoutLoadingBinding {
    public long dirtyFlags = -1;

    public LayoutLoadingBindingImpl(View view, DataBindingComponent component) {
        // One slot, no includes and no id map, so only the tagged root RelativeLayout in slot 0 is
        // collected.
        super(component, view, (RelativeLayout) mapBindings(component, view, 1, null, null)[0]);
        // Clears the tag that data binding used to find this view during mapping.
        this.rlRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false for every field, so no change notification ever marks this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
