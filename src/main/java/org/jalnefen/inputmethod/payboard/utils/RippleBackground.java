package org.jalnefen.inputmethod.payboard.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * The pulsing circles behind the microphone of the speech-to-text dialog: while recording,
 * {@link #RIPPLE_COUNT} filled circles grow from the centre and fade out, one after another.
 * Children (the mic image) are laid out on top as in any RelativeLayout.
 */
public class RippleBackground extends RelativeLayout {

    private static final int RIPPLE_COUNT = 4;
    private static final long RIPPLE_DURATION_MS = 3000;
    private static final float RIPPLE_SCALE = 4f;

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** How far each circle stays inside its view; 0 for the filled circles drawn here. */
    float radius;
    private final ArrayList<View> rippleViews = new ArrayList<>();
    private AnimatorSet animatorSet;
    private boolean animationRunning;
    private float rippleRadius;

    public RippleBackground(Context context) {
        super(context);
        init();
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        rippleRadius = 32 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(0x55, 0xFF, 0x52, 0x52));

        int size = (int) (2 * rippleRadius);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT, TRUE);

        ArrayList<Animator> animators = new ArrayList<>();
        long delay = RIPPLE_DURATION_MS / RIPPLE_COUNT;
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            View ripple = new RippleView(this, getContext());
            addView(ripple, 0, params);
            rippleViews.add(ripple);
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, "scaleX", 1f, RIPPLE_SCALE), i * delay));
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, "scaleY", 1f, RIPPLE_SCALE), i * delay));
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, "alpha", 1f, 0f), i * delay));
        }
        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(animators);
    }

    private static ObjectAnimator repeating(ObjectAnimator animator, long startDelay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(startDelay);
        animator.setDuration(RIPPLE_DURATION_MS);
        return animator;
    }

    /** Starts the pulsing; nothing happens when it already runs. */
    public void startRippleAnimation() {
        if (animationRunning) {
            return;
        }
        for (View ripple : rippleViews) {
            ripple.setVisibility(VISIBLE);
        }
        animatorSet.start();
        animationRunning = true;
    }

    /** Stops the pulsing and hides the circles. */
    public void stopRippleAnimation() {
        if (!animationRunning) {
            return;
        }
        animatorSet.end();
        for (View ripple : rippleViews) {
            ripple.setVisibility(INVISIBLE);
        }
        animationRunning = false;
    }

    public boolean isRippleAnimationRunning() {
        return animationRunning;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRippleAnimation();
        super.onDetachedFromWindow();
    }
}
