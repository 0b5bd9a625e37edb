/*
 * Custom record button that draws a filled outer circle, a translucent inner circle and, while
 * recording, a progress arc that grows clockwise from the top. onSizeChanged derives every size
 * and the arc bounds from the shorter side of the view, so it must run before the animators have
 * usable ranges. Five ValueAnimators each report to a CameraButtonUpdateListener tagged with an
 * index from 0 to 4. Touches go first to a GestureDetector with CameraButtonGestureListener, and
 * an up event it does not consume ends recording through stopRecording.
 */
package org.jalnefen.inputmethod.payboard.ui.status_camera.utility;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.money91.R;

import resources.ResourceUtils;

import camera.CameraButtonHolder;
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix;

@StabilityInferred(
        parameters = 0
)
public final class CameraVideoButton extends View {
    /**
     * Despite the names, these sizes are drawn halved in onDraw, so they act as diameters in
     * pixels.
     */
    public float currentOuterRadius;
    public float currentInnerRadius;
    public float viewSize;
    /**
     * Expected clip length in milliseconds; it is the denominator of the arc sweep and the
     * progress animator's range and duration.
     */
    public long videoDuration;
    public final boolean tapEnabled;
    public final boolean holdEnabled;
    public CameraButtonHolder actionListener;
    /**
     * Wall-clock start of recording in milliseconds, reset to 0 by stopRecording.
     */
    public long recordStartTime;
    public boolean recording;
    public final GestureDetector gestureDetector;
    public final Paint fillPaint;
    public final Paint translucentPaint;
    public final Paint strokePaint;
    public final RectF arcBounds;
    public final ValueAnimator innerRadiusAnimator;
    public final ValueAnimator progressAnimator;
    public final ValueAnimator fadeAnimator;
    public final ValueAnimator pulseAnimator;
    public final ValueAnimator outerRadiusAnimator;
    public final float strokeWidth;
    /**
     * Rest sizes computed in onSizeChanged; stopRecording animates the current sizes back to
     * these.
     */
    public float restInnerRadius;
    public float restOuterRadius;

    /**
     * Does nothing unless recording is set. The elapsed time picks the listener action: a start
     * 1000 ms ago posts code 2 after 200 ms, and a start 6000 ms ago posts code 1 after 300 ms. It
     * then animates both sizes back to rest, cancels progress and fades from 1 to 0.
     */
    public final void stopRecording() {
        if (this.recording) {
            // -1 as an ARGB int is opaque white, the same colour the constructor gives fillPaint.
            this.fillPaint.setColor(-1);
            // Released before five seconds: the listener is notified and a hint is shown
            if (System.currentTimeMillis() - this.recordStartTime < (long)5000) {
                CameraButtonHolder listener = this.actionListener;
                if (listener != null) {
                    // The listener is cast to PixButtonListener, so any other CameraButtonHolder
                    // implementation set here fails with a ClassCastException.
                    PixButtonListener editor = (PixButtonListener)listener;
                    (new Handler()).postDelayed(new CameraActionRunnable(editor, 2), 200L);
                    Pix pix = editor.state;
                    Toast.makeText(pix, ResourceUtils.getString(R.string.shoot_video_message, pix), Toast.LENGTH_SHORT).show();
                }
            } else if (this.recording) {
                CameraButtonHolder listener = this.actionListener;
                if (listener != null) {
                    PixButtonListener editor = (PixButtonListener)listener;
                    (new Handler()).postDelayed(new CameraActionRunnable(editor, 1), 300L);
                }
            }

            // Clearing the flag first means the next onDraw no longer draws the progress arc.
            this.recording = false;
            this.outerRadiusAnimator.setFloatValues(new float[]{this.currentOuterRadius, this.restOuterRadius});
            this.outerRadiusAnimator.start();
            this.innerRadiusAnimator.setFloatValues(new float[]{this.currentInnerRadius, this.restInnerRadius});
            this.innerRadiusAnimator.start();
            this.progressAnimator.cancel();
            this.fadeAnimator.setFloatValues(new float[]{1.0F, 0.0F});
            this.fadeAnimator.start();
            this.recordStartTime = 0L;
        }
    }

    public final CameraButtonHolder getActionListener() {
        return this.actionListener;
    }

    public final void setActionListener(CameraButtonHolder listener) {
        this.actionListener = listener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // With a 200 px view, the rest outer value 100 is drawn as radius 50 and the rest
            // inner value 133.3 as radius 66.7, so the translucent circle extends past the solid
            // one.
            canvas.drawCircle(this.viewSize / (float)2, this.viewSize / (float)2, this.currentOuterRadius / (float)2, this.fillPaint);
            canvas.drawCircle(this.viewSize / (float)2, this.viewSize / (float)2, this.currentInnerRadius / (float)2, this.translucentPaint);
            if (this.recording) {
                System.currentTimeMillis();
                // The sweep is elapsed time * 360 / videoDuration, so 8000 ms of 32000 gives 90
                // degrees; past the full duration the sweep exceeds 360 and a full ring is drawn.
                canvas.drawArc(this.arcBounds, -90.0F, (System.currentTimeMillis() - this.recordStartTime) * (float)360 / (float)this.videoDuration, false, this.strokePaint);
            }
        }

    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // For a 180x200 view, size is 180: outer 90, pulse 90 to 45 to 90, inner 120, and the
        // inner animator runs from 120 to 180.
        float size = (float)Math.min(width, height);
        this.currentOuterRadius = size / (float)2;
        this.restOuterRadius = size / (float)2;
        this.pulseAnimator.setFloatValues(new float[]{this.restOuterRadius, size / (float)4, this.restOuterRadius});
        this.viewSize = size;
        this.restInnerRadius = size / 1.5F;
        this.currentInnerRadius = this.restInnerRadius;
        // The arc bounds are inset by half the stroke width so the stroke stays inside the view.
        this.arcBounds.set(this.strokeWidth / (float)2, this.strokeWidth / (float)2, size - this.strokeWidth / (float)2, size - this.strokeWidth / (float)2);
        this.innerRadiusAnimator.setFloatValues(new float[]{this.restInnerRadius, this.viewSize});
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Action 1 is ACTION_UP. Returning true for every event keeps the whole gesture stream
        // coming to this view.
        boolean up = event.getAction() == 1;
        if (!this.gestureDetector.onTouchEvent(event) && up && this.tapEnabled) {
            this.stopRecording();
        }

        return true;
    }

    /**
     * Keeps the arc denominator and the progress animator in step; 15000 gives an animator from 0
     * to 15000 over 15 seconds.
     */
    public final void setVideoDuration(long duration) {
        this.videoDuration = duration;
        this.progressAnimator.setIntValues(new int[]{0, (int)duration});
        this.progressAnimator.setDuration(duration);
    }

    /**
     * Defaults are tap and hold enabled and a 32000 ms duration; setVideoDuration can change the
     * duration later.
     */
    public CameraVideoButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.strokeWidth = context.getResources().getDimension(R.dimen.dimen_4);
        this.tapEnabled = true;
        this.holdEnabled = true;
        this.videoDuration = 32000L;
        Paint local = new Paint();
        local.setAntiAlias(true);
        local.setStyle(Style.FILL);
        local.setColor(-1);
        this.fillPaint = local;
        local = new Paint();
        local.setAntiAlias(true);
        local.setStyle(Style.FILL);
        local.setColor(-1);
        local.setAlpha(100);
        this.translucentPaint = local;
        local = new Paint();
        local.setAntiAlias(true);
        local.setDither(true);
        local.setColor(-16711681);
        local.setStrokeWidth(this.strokeWidth);
        local.setStyle(Style.STROKE);
        local.setStrokeCap(Cap.ROUND);
        local.setStrokeJoin(Join.ROUND);
        local.setPathEffect(new CornerPathEffect(30.0F));
        this.strokePaint = local;
        this.arcBounds = new RectF();
        // Created with no values; onSizeChanged and stopRecording supply the ranges.
        ValueAnimator animator = ValueAnimator.ofFloat();
        animator.setInterpolator(new LinearOutSlowInInterpolator());
        animator.setDuration(5000L);
        animator.addUpdateListener(new CameraButtonUpdateListener(this, 0));
        this.innerRadiusAnimator = animator;
        animator = ValueAnimator.ofInt(new int[]{0, (int)this.videoDuration});
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(this.videoDuration);
        animator.addUpdateListener(new CameraButtonUpdateListener(this, 1));
        this.progressAnimator = animator;
        animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(400L);
        animator.addUpdateListener(new CameraButtonUpdateListener(this, 2));
        this.fadeAnimator = animator;
        // The pulse range stays empty until onSizeChanged fills it.
        animator = ValueAnimator.ofFloat();
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(300L);
        animator.addUpdateListener(new CameraButtonUpdateListener(this, 3));
        this.pulseAnimator = animator;
        animator = ValueAnimator.ofFloat();
        animator.setInterpolator(new LinearOutSlowInInterpolator());
        animator.setDuration(5000L);
        animator.addUpdateListener(new CameraButtonUpdateListener(this, 4));
        this.outerRadiusAnimator = animator;
        this.gestureDetector = new GestureDetector(context, new CameraButtonGestureListener(this));
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CameraVideoButton, 0, 0);
        // Index 0 of the styled attributes replaces the stroke colour set above, falling back to
        // -1 (white).
        this.strokePaint.setColor(attributes.getColor(0, -1));
        attributes.recycle();
    }
}
