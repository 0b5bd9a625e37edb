/*
 * Data binding for a swipe-to-refresh content screen that nests a loading layout and a retry
 * layout. The static tables tell mapBindings where each view lands in a six-slot array, and the
 * constructor hands those slots to ContentLayoutBinding and registers both includes. The class
 * binds no values of its own, so the dirty-flag and lifecycle methods mostly forward to
 * loadingInclude and retryInclude.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.money91.R;

/**
 * Content Layout Binding Implementation
 */
public final class ContentWithRetryBinding extends ContentLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sparseViewIds;

    static {
        // Slot 1, the RelativeLayout, hosts the two includes, which are placed in slots 2 and 3.
        // Slot 0 is the SwipeRefreshLayout root, and slots 4 and 5 come from the id map below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1, new String[]{"layout_loading", "layout_retry"},
                new int[]{2, 3},
                new int[]{R.layout.layout_loading, R.layout.layout_retry});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.recycler_view, 4);
        sparseViewIds.put(R.id.forSnackBar, 5);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x4. Bit 0x1
     * marks a retry include change and 0x2 a loading include change, so a retry change right after
     * construction gives 0x5.
     */
    public long dirtyFlags = -1L;

    public ContentWithRetryBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, includedLayouts, sparseViewIds));
    }

    // Bindings are mapped once and then handed to the superclass.
    private ContentWithRetryBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (LayoutLoadingBinding) bindings[2], (LayoutRetryBinding) bindings[3],
                (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[0]);
        this.setContainedBinding(loadingInclude);
        this.setContainedBinding(retryInclude);
        ((RelativeLayout) bindings[1]).setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(view);
        // Marks everything dirty and requests a rebind, so a bind pass is scheduled for both
        // includes.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the includes run, so a change reported
            // during their execution sets a fresh bit and is not lost.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(loadingInclude);
        ViewDataBinding.executeBindingsOn(retryInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either include counts as pending here even when this binding's own flags
        // are zero.
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }
        if (retryInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        loadingInclude.invalidateAll();
        retryInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the retry include and 1 the loading include; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeRetryInclude((LayoutRetryBinding) object, fieldId);
            case 1:
                return onChangeLoadingInclude((LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRetryInclude(LayoutRetryBinding retryInclude, int fieldId) {
        // Only field id 0 marks the include dirty; other ids return false and leave dirtyFlags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingInclude(LayoutLoadingBinding loadingInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingInclude.setLifecycleOwner(lifecycleOwner);
        retryInclude.setLifecycleOwner(lifecycleOwner);
    }
}
