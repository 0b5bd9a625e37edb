/*
 * Scroller whose timed startScroll uses the mutable duration field, which the page-change listener
 * sets, while the untimed overload keeps Scroller's own default duration.
 */
package app.ads.banner;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

public final class BannerScrollHelper extends Scroller {
    /**
     * Stays 200 ms until a listener changes it.
     */
    public int duration = 200;

    public BannerScrollHelper(Context context, DecelerateInterpolator decelerateInterpolator) {
        super(context, decelerateInterpolator);
    }

    // The requested duration is replaced by the configured one
    @Override
    public final void startScroll(int i, int i2, int i3, int i4, int i5) {
        super.startScroll(i, i2, i3, i4, this.duration);
    }

    @Override
    public final void startScroll(int i, int i2, int i3, int i4) {
        super.startScroll(i, i2, i3, i4);
    }
}
