/*
 * Binds a screen whose root RelativeLayout sits in slot 0 and a second RelativeLayout in slot 1
 * includes the layout_loading and layout_retry layouts. Views are mapped into a 14-entry array,
 * and the needed slots go to the DailyTaskListBinding constructor. The two included bindings are
 * tied to this one: invalidation, pending-binding checks, binding execution and the lifecycle
 * owner are all forwarded to them. dirtyFlags uses bit 1 for the retry binding, bit 2 for the
 * loading binding and bit 4 for a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;

public final class GemsBindingImpl extends DailyTaskListBinding {
    /**
     * Bit set of pending changes, read and written inside synchronized(this) blocks once
     * construction has set its first value.
     */
    public long dirtyFlags;
    /**
     * Maps view ids to their slot in the array that mapBindings fills; it is populated in the
     * static block.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Sized 14 to match the slot count; only slot 1 receives includes.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);

    public GemsBindingImpl(View view, DataBindingComponent component) {
        // mapBindings walks the view tree once and returns the 14 slots, which the private
        // constructor then hands out.
        this(component, view, mapBindings(component, view, 14, includedLayouts, viewIdMap));
    }

    private GemsBindingImpl(DataBindingComponent component, View view, Object[] mapBindings) {
        // Slot indices come from the static tables. For example, R.id.recycler_view maps to 11, so
        // mapBindings[11] becomes the RecyclerView argument, while slots 2 and 3 hold the included
        // loading and retry bindings.
        super(component, view, (LayoutLoadingBinding) mapBindings[2], (LayoutRetryBinding) mapBindings[3], (RecyclerView) mapBindings[11], (RelativeLayout) mapBindings[6], (Toolbar) mapBindings[4], (TextViewLocalized) mapBindings[9], (TextViewLocalized) mapBindings[5], (View) mapBindings[10]);
        // Starts with every bit set; the invalidateAll call at the end of the constructor replaces
        // this with bit 4.
        this.dirtyFlags = -1L;
        // Registers each included binding as contained in this one, so their rebinding is driven
        // through this binding.
        setContainedBinding(this.layoutLoading);
        setContainedBinding(this.layoutRetry);
        ((RelativeLayout) mapBindings[0]).setTag(null);
        ((RelativeLayout) mapBindings[1]).setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs after the flags are cleared, so the included layouts apply their own pending
        // bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.layoutLoading);
        ViewDataBinding.executeBindingsOn(this.layoutRetry);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because each included binding keeps and guards its own dirty
        // state.
        if (this.layoutLoading.hasPendingBindings()) {
            return true;
        }
        if (this.layoutRetry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full refresh and is separate from bits 1 and 2, which onFieldChange
            // sets.
            this.dirtyFlags = 4L;
        }
        this.layoutLoading.invalidateAll();
        this.layoutRetry.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the retry binding and local field 1 is the loading binding. Only a
        // change reported with field id 0 sets the matching bit (1 or 2) and returns true; every
        // other combination returns false.
        if (i == 0) {
            LayoutRetryBinding layoutRetryBinding = (LayoutRetryBinding) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i != 1) {
            return false;
        } else {
            LayoutLoadingBinding layoutLoadingBinding = (LayoutLoadingBinding) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutLoading.setLifecycleOwner(lifecycleOwner);
        this.layoutRetry.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 4);
        sparseIntArray.put(R.id.tv_title, 5);
        sparseIntArray.put(R.id.rlGemsBalance, 6);
        sparseIntArray.put(R.id.ivGems, 7);
        sparseIntArray.put(R.id.tvYourGems, 8);
        sparseIntArray.put(R.id.tvGems, 9);
        sparseIntArray.put(R.id.view_search_bar_divider, 10);
        sparseIntArray.put(R.id.recycler_view, 11);
        sparseIntArray.put(R.id.rl_progress_bar, 12);
        sparseIntArray.put(R.id.forSnackBar, 13);
        // Slot 1 includes layout_loading into slot 2 and layout_retry into slot 3, which is why
        // the constructor casts those two slots to the binding types.
        includedLayouts.setIncludes(1, new String[]{"layout_loading", "layout_retry"}, new int[]{2, 3}, new int[]{R.layout.layout_loading, R.layout.layout_retry});
    }
}
