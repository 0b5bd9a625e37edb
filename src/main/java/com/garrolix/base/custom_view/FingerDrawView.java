package com.garrolix.base.custom_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent layer for drawing with a finger. While active, each touch stroke is kept with its
 * colour; the strokes are painted into a bitmap of the view's size, which getBitmap hands out
 * for merging onto the edited image.
 */
public class FingerDrawView extends View {

    private static final float STROKE_WIDTH = 12f;

    private final List<Path> paths = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private Path currentPath;
    private int mColor = Color.WHITE;
    private boolean active;

    public FingerDrawView(Context context) {
        super(context);
        init();
    }

    public FingerDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(STROKE_WIDTH);
    }

    /** Colour of the strokes drawn from now on. */
    public void setmColor(int color) {
        this.mColor = color;
    }

    /** Turns drawing on or off and sets the pen colour. */
    public void setActive(boolean active, int color) {
        this.active = active;
        this.mColor = color;
    }

    /** The strokes as a bitmap of the view's size; null before the view has been laid out. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Removes the last stroke. */
    public void undo() {
        if (!paths.isEmpty()) {
            paths.remove(paths.size() - 1);
            colors.remove(colors.size() - 1);
            redraw();
        }
    }

    /** Removes every stroke. */
    public void clearCanvas() {
        paths.clear();
        colors.clear();
        currentPath = null;
        redraw();
    }

    public void forceInvalidate() {
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
            redraw();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0f, 0f, null);
        }
        if (currentPath != null) {
            paint.setColor(mColor);
            canvas.drawPath(currentPath, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!active) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                    paths.add(currentPath);
                    colors.add(mColor);
                    currentPath = null;
                    redraw();
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    private void redraw() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.eraseColor(Color.TRANSPARENT);
            for (int i = 0; i < paths.size(); i++) {
                paint.setColor(colors.get(i));
                bitmapCanvas.drawPath(paths.get(i), paint);
            }
        }
        invalidate();
    }
}
