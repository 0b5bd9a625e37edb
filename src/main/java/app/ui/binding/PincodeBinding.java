/*
 * Binds a pincode layout that has no variables: the root LinearLayout and one text view are mapped
 * once, and the dirty-flag methods only track whether executeBindings has run since the last
 * invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;

public final class PincodeBinding extends ItemFooterBinding {
	public static final SparseIntArray sViewsWithIds;

	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		// Puts the pincode text view in binding slot 1; mapBindings is given two slots, and slot 0
		// is cast to the root LinearLayout.
		sViewsWithIds.put(R.id.tvEnterPincode, 1);
	}

	public PincodeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
		this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}

	private PincodeBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, root, (LinearLayout) bindings[0], (TextViewLocalized) bindings[1]);
		this.llRoot.setTag (null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// Any nonzero value marks a rebind as pending; executeBindings clears it without
			// setting any view.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}


	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable)  {
		// Accepts any variable id and ignores the value.
		return true;
	}
}
