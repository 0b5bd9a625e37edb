/*
 * Wraps a root view and a second view, and getRoot casts the root to the type that tag selects.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrevik.common.custom_views.TextViewLocalized;

public final class SwitchViewBinding implements ViewBinding {
    public final int tag;
    public final View rootView;
    public final View secondView;

    public SwitchViewBinding(View rootView, View secondView, int tag) {
        this.tag = tag;
        this.rootView = rootView;
        this.secondView = secondView;
    }

    /**
     * Tag 0 expects a ConstraintLayout, tag 1 a TextViewLocalized and any other value a Toolbar. A
     * root of another class makes the cast throw ClassCastException.
     */
    @Override
    public View getRoot() {
        switch (this.tag) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (TextViewLocalized) this.rootView;
            default:
                return (Toolbar) this.rootView;
        }
    }
}
