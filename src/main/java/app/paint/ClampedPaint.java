/*
 * A Paint whose alpha setter clamps its value to 0–255 and whose text-locale setter ignores its
 * argument.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.view.ViewCompat;

import misc.PaintDefaults;

public final class ClampedPaint extends android.graphics.Paint {
    public ClampedPaint() {
    }

    @Override
    public final void setTextLocales(LocaleList localeList) {
    }

    @Override
    public final void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int color = getColor();
            PointF point = PaintDefaults.sharedPoint;
            // Below Android R the alpha goes into the top byte of the color and the low 24 RGB
            // bits are kept. For example, alpha 300 clamps to 255, so color 0x80FF0000 becomes
            // 0xFFFF0000.
            setColor((Math.max(0, Math.min(255, alpha)) << 24) | (color & ViewCompat.MEASURED_SIZE_MASK));
            return;
        }
        PointF point = PaintDefaults.sharedPoint;
        super.setAlpha(Math.max(0, Math.min(255, alpha)));
    }

    public ClampedPaint(PorterDuff.Mode xferMode) {
        // Only the transfer mode is set here; the flags stay at Paint's defaults.
        setXfermode(new PorterDuffXfermode(xferMode));
    }

    public ClampedPaint(int kind) {
        super(kind);
    }

    public ClampedPaint(PorterDuff.Mode xferMode, int flags) {
        // Always uses Paint.ANTI_ALIAS_FLAG, whatever flags holds.
        super(Paint.ANTI_ALIAS_FLAG);
        setXfermode(new PorterDuffXfermode(xferMode));
    }
}
