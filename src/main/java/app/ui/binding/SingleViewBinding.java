/*
 * Data binding for a layout whose root is its only view, with no variables; dirtyFlags is nonzero
 * from invalidateAll until executeBindings clears it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class SingleViewBinding extends ViewDataBase
{
	public long dirtyFlags;
	
	public SingleViewBinding(final View root, final DataBindingComponent component)
	{
		// With one slot and no id map, slot 0, the root itself, becomes contentView.
		super(component, root, (View) mapBindings(component, root, 1, null, null)[0]);
		dirtyFlags = -1L;
		contentView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override public final void executeBindings()
	{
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
	
	/**
	 * Accepts any variable id and does not store the value.
	 */
	@Override public final boolean setVariable(final int int0, final Object obj0)
	{
		return true;
	}
	
	@Override public final boolean onFieldChange(final int int0, final Object obj0, final int int1)
	{
	    return false;
	}
}
