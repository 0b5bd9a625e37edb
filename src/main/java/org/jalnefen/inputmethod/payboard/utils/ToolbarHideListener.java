/*
 * Animator listener that hides a toolbar once its animation ends, unless told to keep it visible.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarHideListener extends AnimatorListenerAdapter {
    /**
     * When true, onAnimationEnd does nothing and the toolbar's visibility is left as it is.
     */
    public final boolean keepVisible;
    public final View target;

    public ToolbarHideListener(Toolbar toolbar, boolean z) {
        this.keepVisible = z;
        this.target = toolbar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Kotlin parameter check; it throws if the animator is null.
        Intrinsics.checkNotNullParameter(animator, "animation");
        if (!this.keepVisible) {
            super.onAnimationEnd(animator);
            // INVISIBLE: the toolbar keeps its layout space, unlike GONE.
            this.target.setVisibility(View.INVISIBLE);
        }
    }
}
