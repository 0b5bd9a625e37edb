// Stand-in for the fotoapparat camera library's CameraView (not served): the preview container;
// b is the preview resolution, and each layout fits the children to its aspect ratio, centred.
package io.fotoapparat.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import io.fotoapparat.parameter.v_2;

public class CameraView extends FrameLayout {
    public v_2 b;

    public CameraView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        if (b == null || b.a <= 0 || b.b <= 0) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        float scale = Math.min(width / (float) b.a, height / (float) b.b);
        int childWidth = Math.round(b.a * scale);
        int childHeight = Math.round(b.b * scale);
        int x = (width - childWidth) / 2;
        int y = (height - childHeight) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, y, x + childWidth, y + childHeight);
        }
    }
}
