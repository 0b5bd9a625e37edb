package com.fentaro.stickermaker;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Listening indicator of the sticker maker's voice input: a circle whose radius follows the
 * speaker's loudness. CreateStickerActivity animates the "CurrentRadius" property between
 * minRadius and maxRadius with animatorSet.
 */
public class VoiceViewSticker extends View {
    public final AnimatorSet animatorSet = new AnimatorSet();
    public float minRadius;
    public float maxRadius;
    public float currentRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VoiceViewSticker(Context context) {
        this(context, null);
    }

    public VoiceViewSticker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        minRadius = 24f * density;
        maxRadius = 60f * density;
        currentRadius = minRadius;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(90, 255, 255, 255));
    }

    public float getCurrentRadius() {
        return currentRadius;
    }

    /** Called by the radius animation; redraws the circle at the new size. */
    public void setCurrentRadius(float currentRadius) {
        this.currentRadius = currentRadius;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The circle may not grow past the view.
        float fit = Math.min(w, h) / 2f;
        if (fit > 0 && maxRadius > fit) {
            maxRadius = fit;
            if (minRadius > maxRadius) minRadius = maxRadius;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, currentRadius, paint);
    }
}
