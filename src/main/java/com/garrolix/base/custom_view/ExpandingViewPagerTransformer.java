/*
 * Scales each page vertically by its offset from center: full height at position 0, shrinking
 * linearly to 90% at ±1, with positions beyond that clamped.
 */
package com.garrolix.base.custom_view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ExpandingViewPagerTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.9f;
    public static final float MAX_SCALE = 1f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1.0f) {
            position = -1f;
        }
        if (position > 1.0f) {
            position = 1f;
        }
        // Both branches equal 1 - 0.1*|position|, so -0.5 gives 0.95.
        float scale =
                position < 0.0f ? MIN_SCALE + ((position + 1.0f) * (MAX_SCALE - MIN_SCALE))
                        : MIN_SCALE + ((1.0f - position) * (MAX_SCALE - MIN_SCALE));
        view.setScaleY(scale);
    }
}
