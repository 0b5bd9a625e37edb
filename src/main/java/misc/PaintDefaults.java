package misc;

import android.graphics.PointF;

/**
 * Shared drawing defaults that app.paint.ClampedPaint reads before it sets an alpha: one point
 * reused by the drawing code instead of a new one per call.
 */
public final class PaintDefaults {

    public static final PointF sharedPoint = new PointF();

    private PaintDefaults() {
    }
}
