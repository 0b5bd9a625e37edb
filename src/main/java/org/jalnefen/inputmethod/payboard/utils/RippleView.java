/*
 * Draws one circle with the paint and radius offset taken from its RippleBackground, and starts
 * invisible.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public final class RippleView extends View {
    public final RippleBackground rippleBackground;

    public RippleView(RippleBackground rippleBackground, Context context) {
        super(context);
        this.rippleBackground = rippleBackground;
        this.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Example: on a 200 by 100 view the circle is centred at (50, 50) with radius 50 minus the
        // background's radius.
        int ableWidth = Math.min(getWidth(), getHeight()) / 2;
        canvas.drawCircle(ableWidth, ableWidth, ableWidth - this.rippleBackground.radius, this.rippleBackground.paint);
    }
}
