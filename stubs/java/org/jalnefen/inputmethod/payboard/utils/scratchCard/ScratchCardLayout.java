// Stand-in for the scratch-card layout library the app carried under its own package (not served on
// Maven Central): a FrameLayout whose children are hidden under a scratch cover. Touch strokes erase
// the cover; the listener hears the scratched percentage, and once the reveal threshold is reached
// the cover is removed. Used by ScratchTransparentWeeklyMonthly, the
// ScratchCardBinding/HomeScreenBinding layouts and stepcount TaskRunnable.
package org.jalnefen.inputmethod.payboard.utils.scratchCard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import scratchcard.ScratchCardListener;

public class ScratchCardLayout extends FrameLayout {
    /** The cover view laid over the children; initScratch adds it as the top child. */
    public final View scratchCardView;

    private Drawable scratchDrawable = new ColorDrawable(Color.GRAY);
    private ScratchCardListener listener;
    private float scratchWidth = 40f;
    private int revealFullAtPercent = 100;
    private boolean scratchEnabled = true;
    private boolean revealed;
    private int lastPercent;

    public ScratchCardLayout(Context context) {
        this(context, null);
    }

    public ScratchCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scratchCardView = new CoverView(context);
        scratchCardView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScratchDrawable(Drawable drawable) {
        scratchDrawable = drawable != null ? drawable : new ColorDrawable(Color.GRAY);
        ((CoverView) scratchCardView).resetCover();
    }

    public void setScratchListener(ScratchCardListener listener) {
        this.listener = listener;
    }

    /** Width of the erasing stroke (the app passes it already scaled to the screen density). */
    public void setScratchWidthDip(float width) {
        scratchWidth = width;
        ((CoverView) scratchCardView).paint.setStrokeWidth(width);
    }

    public void setRevealFullAtPercent(int percent) {
        revealFullAtPercent = Math.max(0, Math.min(100, percent));
    }

    public void setScratchEnabled(boolean enabled) {
        scratchEnabled = enabled;
    }

    public boolean isScratchEnabled() {
        return scratchEnabled;
    }

    /** Puts a fresh cover over the children (added once the layout has been attached). */
    public void initScratch() {
        revealed = false;
        lastPercent = 0;
        post(new Runnable() {
            @Override
            public void run() {
                if (scratchCardView.getParent() == null) {
                    addView(scratchCardView);
                }
                scratchCardView.setVisibility(View.VISIBLE);
                ((CoverView) scratchCardView).resetCover();
                if (listener != null) {
                    listener.onCardReset();
                }
            }
        });
    }

    /** Removes the cover at once. */
    public void revealScratch() {
        if (revealed) {
            return;
        }
        revealed = true;
        scratchCardView.setVisibility(View.GONE);
        if (listener != null) {
            listener.onLayoutChanged(this, 100);
            listener.onCardRevealed();
        }
    }

    private void onScratched(int percent) {
        if (revealed || percent == lastPercent) {
            return;
        }
        lastPercent = percent;
        if (listener != null) {
            listener.onLayoutChanged(this, percent);
        }
        if (percent >= revealFullAtPercent) {
            revealScratch();
        }
    }

    /** The cover: an offscreen bitmap of the drawable, cleared along the touch strokes. */
    private final class CoverView extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Path path = new Path();
        private Bitmap cover;
        private Canvas coverCanvas;
        private float lastX;
        private float lastY;

        CoverView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(scratchWidth);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        void resetCover() {
            int w = getWidth();
            int h = getHeight();
            if (w <= 0 || h <= 0) {
                cover = null;
                coverCanvas = null;
                invalidate();
                return;
            }
            cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            coverCanvas = new Canvas(cover);
            scratchDrawable.setBounds(0, 0, w, h);
            scratchDrawable.draw(coverCanvas);
            invalidate();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            resetCover();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (cover != null) {
                canvas.drawBitmap(cover, 0, 0, bitmapPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!scratchEnabled || revealed || coverCanvas == null) {
                return false;
            }
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    getParent().requestDisallowInterceptTouchEvent(true);
                    path.reset();
                    path.moveTo(x, y);
                    lastX = x;
                    lastY = y;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                    coverCanvas.drawPath(path, paint);
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    path.lineTo(x, y);
                    coverCanvas.drawPath(path, paint);
                    path.reset();
                    invalidate();
                    onScratched(clearedPercent());
                    return true;
                default:
                    return false;
            }
        }

        /** Share of the cover already erased, sampled on a grid. */
        private int clearedPercent() {
            if (cover == null) {
                return 0;
            }
            int w = cover.getWidth();
            int h = cover.getHeight();
            int stepX = Math.max(1, w / 40);
            int stepY = Math.max(1, h / 40);
            int total = 0;
            int cleared = 0;
            for (int y = stepY / 2; y < h; y += stepY) {
                for (int x = stepX / 2; x < w; x += stepX) {
                    total++;
                    if (Color.alpha(cover.getPixel(x, y)) == 0) {
                        cleared++;
                    }
                }
            }
            return total == 0 ? 0 : cleared * 100 / total;
        }
    }
}
