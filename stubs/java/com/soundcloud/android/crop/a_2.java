// The served android-crop's crop box (its package-private HighlightView) under the shrunk name the
// app gives it, in the library's package so that it can extend it; b sets it up
// (app.dispatch.TaskDispatcher kind 24).
package com.soundcloud.android.crop;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public class a_2 extends HighlightView {

    public a_2(View context) {
        super(context);
    }

    /** Sets the box up: the image's matrix, the image's bounds, the box, and whether it keeps its aspect ratio. */
    public void b(Matrix matrix, Rect imageRect, RectF cropRect, boolean maintainAspectRatio) {
        setup(matrix, imageRect, cropRect, maintainAspectRatio);
    }
}
