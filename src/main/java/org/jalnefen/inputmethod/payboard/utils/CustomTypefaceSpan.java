/*
 * Span that swaps a paint's typeface for a fixed one, applied to both drawing and measuring so
 * that measured width matches drawn text. Any style the old paint carried but the new typeface
 * lacks is imitated with fake bold or a skew.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class CustomTypefaceSpan extends MetricAffectingSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    public final void applyTypeface(Paint paint) {
        int i;
        Typeface typeface = paint.getTypeface();
        if (typeface != null) {
            i = typeface.getStyle();
        } else {
            // A paint with no typeface counts as plain style 0, so nothing is faked.
            i = 0;
        }
        // styles the new typeface lacks are faked
        int fake = i & (~this.typeface.getStyle());
        // Bit 1 is Typeface.BOLD and bit 2 is ITALIC. For example, a bold-italic paint (3) given a
        // bold typeface (1) yields fake = 3 & ~1 = 2, so only the skew is applied.
        if ((fake & 1) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & 2) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        // Set last, so the style checks above still read the paint's previous typeface.
        paint.setTypeface(this.typeface);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        applyTypeface(textPaint);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        applyTypeface(textPaint);
    }
}
