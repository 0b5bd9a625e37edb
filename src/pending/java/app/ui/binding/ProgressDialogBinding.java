/*
 * Data binding for a progress dialog that includes the retry layout. mapBindings fills 15 slots,
 * using includes to bind layout_retry into slot 2 and varyHelper for slots 3 to 14. Execute, the
 * pending check, invalidate and setLifecycleOwner each pass on to the nested retry binding, so the
 * pair acts as one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.money91.R;

public final class ProgressDialogBinding extends BaseBinding
{
	public static final IncludedLayouts includes;
	public static final SparseIntArray varyHelper;
	
	public long dirtyFlags;
	
	public final LayoutRetryBinding layoutRetry;
	
	static
	{
		// Declares the include inside the root (index 0): slot 2 gets a binding of
		// R.layout.layout_retry rather than a plain view.
		includes = new IncludedLayouts(15);
		
		includes.setIncludes(0, new String[] { "layout_retry" }, new int[] { 2 }, new int[] { R.layout.layout_retry });
		
		varyHelper = new SparseIntArray();
		
		varyHelper.put(R.id.header, 3);
		varyHelper.put(R.id.iv_close, 4);
		varyHelper.put(R.id.cl_inner1, 5);
		varyHelper.put(R.id.tv_title1, 6);
		varyHelper.put(R.id.tv_description, 7);
		varyHelper.put(R.id.cl_inner11, 8);
		varyHelper.put(R.id.iv_media_action, 9);
		varyHelper.put(R.id.progress_bar, 10);
		varyHelper.put(R.id.text_please_wait, 11);
		varyHelper.put(R.id.bar, 12);
		varyHelper.put(R.id.tv_duration, 13);
		varyHelper.put(R.id.tv_check_now, 14);
	}
	
	public ProgressDialogBinding(final View root, final DataBindingComponent component)
	{
		super(component, root);
		
		final Object[] elements = mapBindings(component, root, 15, includes, varyHelper);
		
		dirtyFlags = -1L;
		
		// Slot 1 is bound with IncludedLayoutBinding only when mapBindings found a view for it.
		final Object included = elements[1];
		
		if (included != null) IncludedLayoutBinding.bind((View) included);
		
		((ConstraintLayout) elements[0]).setTag(null);
		
		layoutRetry = (LayoutRetryBinding) elements[2];
		// Registers layoutRetry as a child, so its rebinds are driven through this binding.
		setContainedBinding(layoutRetry);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override public final void executeBindings()
	{
		synchronized (this)
		{
			dirtyFlags = 0L;
		}

		executeBindingsOn(layoutRetry);
	}
	
	@Override public final boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (dirtyFlags != 0L) return true;
		}
		
		// Pending work in the retry child also counts as pending here.
		if (layoutRetry.hasPendingBindings()) return true;
		
		return false;
	}
	
	@Override public final void invalidateAll()
	{
		synchronized (this)
		{
			dirtyFlags = 1L;
		}

		// Invalidating the child before requesting a rebind makes the next executeBindings refresh
		// both bindings.
		layoutRetry.invalidateAll();
		requestRebind();
	}
	
	@Override public final void setLifecycleOwner(final LifecycleOwner obj0)
	{
		super.setLifecycleOwner(obj0);
		
		layoutRetry.setLifecycleOwner(obj0);
	}
	
	@Override public final boolean onFieldChange(final int arg0, final Object obj0, final int arg1)
	{
		return false;
	}
	
	@Override public final boolean setVariable(final int arg0, final Object obj0)
	{
		return true;
	}
}
