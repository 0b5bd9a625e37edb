/*
 * Concrete data binding for the retry layout with no variables. mapBindings fills five slots and
 * three of them become fields. dirtyFlags only records whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

public final class RetryLayoutBinding extends LayoutRetryBinding
{
	/**
	 * Maps view ids to array slots 1 to 4 for mapBindings, with slot 0 being the root.
	 */
	public static final SparseIntArray varyHelper;
	
	public long dirtyFlags;
	
	static
	{
		varyHelper = new SparseIntArray();
		
		varyHelper.put(R.id.iv_smiley, 1);
		varyHelper.put(R.id.tv_error_message_retry_layout, 2);
		varyHelper.put(R.id.btn_retry, 3);
		varyHelper.put(R.id.btn_permition, 4);
	}
	
	public RetryLayoutBinding(final View root, final DataBindingComponent component)
	{
		this(component, root, mapBindings(component, root, 5, null, varyHelper));
	}
	
	private RetryLayoutBinding(final DataBindingComponent component, final View root, final Object[] bindings)
	{
		// Slots 3, 0 and 2 go to the button, layout and message text in the order the parent
		// expects; slots 1 and 4 aren't kept.
		super(component, root, (ButtonLocalized) bindings[3], (RelativeLayout) bindings[0], (TextViewLocalized) bindings[2]);

		// -1 marks every bit dirty until invalidateAll sets the value to 1.
		dirtyFlags = -1L;
		
		retryLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override public final void executeBindings()
	{
		// Nothing is bound, so executing only clears the flags, which makes hasPendingBindings
		// return false.
		synchronized (this)
		{
			dirtyFlags = 0L;
		}
	}
	
	@Override public final boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (dirtyFlags != 0L) return true;
		}

		return false;
	}
	
	@Override public final void invalidateAll()
	{
		synchronized (this)
		{
			dirtyFlags = 1L;
		}

		requestRebind();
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
