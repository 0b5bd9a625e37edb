/*
 * Holds the views of one inflated chip layout: a ripple wrapper, an icon and a label. It exposes
 * the chip's root through the ViewBinding contract, and the constructor only stores references,
 * without inflating or looking anything up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.elrevik.common.custom_views.TextViewLocalized;

public final class ChipRippleBinding implements ViewBinding {
    public final int layoutVariant;
    public final ConstraintLayout rootLayout;
    public final MaterialRippleLayout rippleLayout;
    public final ImageView iconView;
    public final TextViewLocalized labelView;

    public ChipRippleBinding(ConstraintLayout clRoot, MaterialRippleLayout mrlMainLayout, ImageView ivLeftFlag,
                             TextViewLocalized tvCountryName, int i) {
        this.layoutVariant = i;
        this.rootLayout = clRoot;
        this.rippleLayout = mrlMainLayout;
        this.iconView = ivLeftFlag;
        this.labelView = tvCountryName;
    }

    @Override
    public final View getRoot() {
        // The switch has only a default branch, so every layoutVariant value returns rootLayout.
        int variant = layoutVariant;
        ConstraintLayout root = rootLayout;
        switch (variant) {
            default:
                return root;
        }
    }
}
