package com.google.android.material.carousel;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

/** Stand-in for a later material's MaskableFrameLayout (not in the served 1.4.0): only its corner clamp. */
public final class MaskableFrameLayout {
    private MaskableFrameLayout() {
    }

    /** An absolute corner is clamped to half the shorter side of the bounds; others stay. */
    public static CornerSize b(CornerSize cornerSize) {
        if (!(cornerSize instanceof AbsoluteCornerSize)) {
            return cornerSize;
        }
        float size = ((AbsoluteCornerSize) cornerSize).getCornerSize();
        return bounds -> Math.min(size, Math.min(bounds.width(), bounds.height()) / 2f);
    }
}
