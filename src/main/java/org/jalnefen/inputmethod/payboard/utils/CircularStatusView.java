package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;

/**
 * The ring around a user's status picture: one arc per status, with small gaps between arcs.
 * Every arc has the portions colour unless {@link #portionColors} holds a colour for its index
 * (the status list greys out the statuses already seen).
 */
public class CircularStatusView extends View {

    /** Number of arcs the ring is split into (one per status). */
    public int portionCount = 1;
    /** Per-arc colour overrides, by arc index. */
    public final SparseIntArray portionColors = new SparseIntArray();
    private int portionsColor = Color.GREEN;
    private float strokeWidth;
    private float gapDegrees = 6f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircularStatusView(Context context) {
        this(context, null);
    }

    public CircularStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = 2f * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    /** Splits the ring into {@code count} arcs (at least one) and forgets the per-arc colours. */
    public void setPortionsCount(int count) {
        portionCount = Math.max(1, count);
        portionColors.clear();
        invalidate();
    }

    public int getPortionsCount() {
        return portionCount;
    }

    /** Colours every arc (per-arc overrides are cleared). */
    public void setPortionsColor(int color) {
        portionsColor = color;
        portionColors.clear();
        invalidate();
    }

    /** Colours one arc. */
    public void setPortionColorForIndex(int index, int color) {
        if (index >= 0 && index < portionCount) {
            portionColors.put(index, color);
            invalidate();
        }
    }

    public void setPortionWidth(float widthPx) {
        strokeWidth = widthPx;
        paint.setStrokeWidth(widthPx);
        invalidate();
    }

    public void setPortionSpacing(float degrees) {
        gapDegrees = Math.max(0f, degrees);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = strokeWidth / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        // A single status is a closed ring; several are arcs separated by the gap.
        float gap = portionCount > 1 ? gapDegrees : 0f;
        float sweep = 360f / portionCount;
        for (int i = 0; i < portionCount; i++) {
            paint.setColor(portionColors.get(i, portionsColor));
            float start = -90f + i * sweep + gap / 2f;
            canvas.drawArc(oval, start, sweep - gap, false, paint);
        }
    }
}
