/*
 * An ImageView that sets its height from its measured width, using an aspectRatio read from the
 * first attribute of the LANDSCAPE_IMAGE_VIEW styleable, which defaults to 16.
 */
package org.jalnefen.inputmethod.payboard.ui.customwidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import org.jalnefen.inputmethod.indic.StyleableAttrs;

@SuppressLint("AppCompatCustomView")
public class LandscapeImageView extends ImageView {

    /**
     * With the default 16, the view measures 16:9.
     */
    public int aspectRatio = 16;

    public LandscapeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(
                attrs, StyleableAttrs.LANDSCAPE_IMAGE_VIEW, 0, 0);
        try {
            // Index 0 of LANDSCAPE_IMAGE_VIEW; if the attribute is absent, the default 16 is kept.
            aspectRatio = a.getInt(0, 16);

        } finally {
            // The TypedArray goes back to its pool even when the read throws.
            a.recycle();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: width 320 with ratio 16 gives 320*9/16 = 180; integer division drops any
        // fraction.
        int width = getMeasuredWidth();
        // Height is 9/aspectRatio of the measured width.
        setMeasuredDimension(width, (width * 9) / aspectRatio);
    }
}
