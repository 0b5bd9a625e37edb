/*
 * Abstract binding for layout_loading that exposes its root RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.money91.R;

public abstract class LayoutLoadingBinding extends ViewDataBinding {
    public final RelativeLayout rlRoot;

    public LayoutLoadingBinding(Object dataBindingComponent, View view, RelativeLayout relativeLayout) {
        super(dataBindingComponent, view, 0);
        this.rlRoot = relativeLayout;
    }

    /**
     * Passes the layout id so data binding can choose the implementation generated for
     * layout_loading and attach it to the already inflated view.
     */
    public static LayoutLoadingBinding bind(View view) {
        return (LayoutLoadingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_loading);
    }
}
