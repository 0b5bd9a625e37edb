/*
 * Concrete binding for the feed layout. The static tables tell ViewDataBinding.mapBindings where
 * each view lands in an eight-slot array: slot 0 is the root SwipeRefreshLayout, slot 1 a
 * RelativeLayout holding the includes in slots 2 to 4, and slots 5 to 7 the list, divider and
 * empty-feed label. The private constructor reads that array. The layout declares no variables, so
 * its own binding work is passing dirty state down to the three includes, tracked in dirtyFlags.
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
import com.elrevik.common.custom_views.TextViewLocalized;

public final class FeedLayoutBindingImpl extends FeedLayoutBinding {
    /**
     * Maps the ids of views outside the includes to their slots; for example, tvNoFeed goes to
     * slot 7, which the constructor casts to TextViewLocalized.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Size 8 is the length of the array mapBindings returns; the includes sit under slot 1, at
     * slots 2, 3 and 4.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Bits 1, 2 and 4 mark the pincode, retry and loading includes as changed, and 8 marks a full
     * invalidation; zero means nothing is pending.
     */
    public long dirtyFlags;

    static {
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(1, 
                new String[] {"layout_loading", "layout_retry", "layout_pincode_mandatory"},
                new int[] {2, 3, 4},
                new int[] {R.layout.layout_loading, R.layout.layout_retry, R.layout.layout_pincode_mandatory});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recyclerView, 5);
        viewIdMap.put(R.id.divider, 6);
        viewIdMap.put(R.id.tvNoFeed, 7);
    }

    public FeedLayoutBindingImpl(View view, DataBindingComponent binding) {
        // The 8 here must equal the includedLayouts size, one more than the highest slot used.
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 8, includedLayouts, viewIdMap));
    }

    private FeedLayoutBindingImpl(DataBindingComponent binding, View view, Object[] bindingMap) {
        super(binding, view, (View) bindingMap[6], (LayoutLoadingBinding) bindingMap[2],
                (LayoutRetryBinding) bindingMap[3], (ItemFooterBinding) bindingMap[4], (RecyclerView) bindingMap[5],
                (SwipeRefreshLayout) bindingMap[0], (TextViewLocalized) bindingMap[7]);
        // All bits stay set only until invalidateAll below replaces the value with 8.
        dirtyFlags = -1;
        // setContainedBinding links each include to this binding, so the include's rebind requests
        // go through this one.
        setContainedBinding(this.loadingInclude);
        setContainedBinding(this.retryInclude);
        ((RelativeLayout) bindingMap[1]).setTag(null);
        setContainedBinding(this.pincodeInclude);
        // Clears the tag mapBindings used to locate this view.
        this.swipeRefreshLayout.setTag(null);
        // Stores this binding on the root so it can be found from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 marks the whole layout dirty without singling out an include; the includes are
            // invalidated directly on the following lines.
            dirtyFlags = 8;
        }
        this.loadingInclude.invalidateAll();
        this.retryInclude.invalidateAll();
        this.pincodeInclude.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        if (this.loadingInclude.hasPendingBindings())
            return true;
        if (this.retryInclude.hasPendingBindings())
            return true;
        if (this.pincodeInclude.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingInclude.setLifecycleOwner(lifecycleOwner);
        this.retryInclude.setLifecycleOwner(lifecycleOwner);
        this.pincodeInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the includes run, so a change reported meanwhile sets a
            // fresh bit and is not lost.
            dirtyFlags = 0;
        }
        // Runs each include's own pending bindings, in the order loading, retry, pincode.
        executeBindingsOn(loadingInclude);
        executeBindingsOn(retryInclude);
        executeBindingsOn(pincodeInclude);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the pincode include, 1 the retry include and 2 the loading include; any
        // other id returns false. A true result lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangePincodeInclude((ItemFooterBinding) object, fieldId);
            case 1:
                return onChangeRetryInclude((LayoutRetryBinding) object, fieldId);
            case 2:
                return onChangeLoadingInclude((LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }

    // Field id 0 stands for a change of the whole included binding.
    private boolean onChangeLoadingInclude(LayoutLoadingBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Example: a whole-binding change on the loading include turns dirtyFlags 0 into
                // 4, and hasPendingBindings then stays true until executeBindings clears it.
                dirtyFlags = dirtyFlags | 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRetryInclude(LayoutRetryBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePincodeInclude(ItemFooterBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1;
            }
            return true;
        }
        return false;
    }
}
