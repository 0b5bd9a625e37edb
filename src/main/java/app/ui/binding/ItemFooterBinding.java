/*
 * Abstract data-binding holder for a footer item with a LinearLayout root and one
 * TextViewLocalized; passing zero to the superclass means no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elrevik.common.custom_views.TextViewLocalized;

public abstract class  ItemFooterBinding extends ViewDataBinding {
    public final LinearLayout llRoot;
    public final TextViewLocalized tvFooter;


    public ItemFooterBinding(Object dataBindingComponent, View view, LinearLayout linearLayout, TextViewLocalized textViewLocalized) {
        super(dataBindingComponent, view, 0);
        this.llRoot = linearLayout;
        this.tvFooter = textViewLocalized;
    }
}
