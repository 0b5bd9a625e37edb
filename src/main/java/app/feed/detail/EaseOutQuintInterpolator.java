/*
 * Maps t to 1 + (t - 1)^5, so 0 gives 0 and 1 gives 1, rising fast and then settling.
 */
package app.feed.detail;

import android.view.animation.Interpolator;

/**
 * Quintic ease-out interpolator.
 */
public final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        float value = input - 1F;
        return 1F + value * value * value * value * value;

    }
}
