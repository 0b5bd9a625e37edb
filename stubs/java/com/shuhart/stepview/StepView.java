// Stand-in for com.shuhart.stepview.StepView (not on Maven Central): a row of numbered step
// circles joined by lines, the first (current) step filled.
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class StepView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int stepCount;
    private final int currentStep = 0;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stepCount = attrs == null ? 3 : Math.max(1, attrs.getAttributeIntValue(null, "sv_stepsNumber", 3));
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getHeight() / 2f, getWidth() / (stepCount * 4f));
        if (radius <= 0) {
            return;
        }
        float cy = getHeight() / 2f;
        float gap = stepCount > 1 ? (getWidth() - 2 * radius) / (stepCount - 1) : 0;
        for (int i = 0; i < stepCount; i++) {
            float cx = radius + i * gap;
            if (i > 0) {
                canvas.drawLine(cx - gap + radius, cy, cx - radius, cy, paint);
            }
            paint.setStyle(i <= currentStep ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
