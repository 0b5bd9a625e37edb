/*
 * Holds one animation segment: a start and end value, the frame range they span, and up to three
 * interpolators, set according to which constructor is used. getStartProgress and getEndProgress
 * convert frames into fractions of the composition's frame range. Each result is cached on first
 * read, so later changes to the composition's frames are not picked up. With no composition the
 * segment spans progress 0 to 1.
 */
package app.anim;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import animation.Composition;

public class Keyframe<T> {
    public final Composition composition;
    public final Object startValue;
    public Object endValue;
    /**
     * startInterpolator is what toString prints as the interpolator; endInterpolator and
     * yInterpolator are non-null only through the second and third constructors.
     */
    public final Interpolator startInterpolator;
    public final Interpolator endInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    /**
     * endFrame may be null, meaning the segment runs to the composition's end, so getEndProgress
     * reports 1.
     */
    public Float endFrame;
    // Sentinel values marking caches that have not been filled yet.
    public float startProgressValue = -3.9876458E6F;
    public float endProgressValue = -3.9876458E6F;
    public int startFrameCache = 784923401;
    public int endFrameCache = 784923401;
    /**
     * Float.MIN_VALUE, the smallest positive float, marks these progress caches as empty until
     * getStartProgress or getEndProgress first fills them.
     */
    public float startProgressCache = Float.MIN_VALUE;
    public float endProgressCache = Float.MIN_VALUE;
    public PointF startPoint = null;
    public PointF endPoint = null;

    /**
     * Single-interpolator form: the end and y interpolators stay null.
     */
    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = interpolator;
        this.endInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public final boolean hasNoInterpolators() {
        return startInterpolator == null && endInterpolator == null && yInterpolator == null;
    }

    /**
     * Takes separate end and y interpolators and leaves endFrame null, so getEndProgress gives 1
     * for this keyframe.
     */
    public Keyframe(Composition composition, T startValue, T endValue, Interpolator endInterpolator,
                    Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
        this.endInterpolator = endInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Point-valued form that sets all three interpolators and both frames.
     */
    public Keyframe(Composition composition, PointF startValue, PointF endValue, Interpolator startInterpolator,
                    Interpolator endInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = endInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Static value: the same object at both ends and no interpolators. The frame bounds are
     * Float.MIN_VALUE and Float.MAX_VALUE, and with no composition its progress range is 0 to 1.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.startInterpolator = null;
        this.endInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0F;
        } else {
            if (this.startProgressCache == Float.MIN_VALUE) {
                // Example: composition frames 0..60 and startFrame 15 give 15/60 = 0.25. A
                // zero-length composition divides by zero, yielding infinity or NaN rather than an
                // exception.
                this.startProgressCache = (this.startFrame - this.composition.startFrame) / (this.composition.endFrame - this.composition.startFrame);
            }

            return this.startProgressCache;
        }
    }

    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0F;
        } else {
            if (this.endProgressCache == Float.MIN_VALUE) {
                if (this.endFrame == null) {
                    this.endProgressCache = 1.0F;
                } else {
                    float startProgress = getStartProgress();
                    // Segment length as a fraction of the composition. Example: frames 15..30 in
                    // 0..60 give 0.25 + 15/60 = 0.5. endFrame is unboxed here, which is safe only
                    // because null was handled just above.
                    float endProgress = (this.endFrame - this.startFrame) / (this.composition.endFrame - this.composition.startFrame);
                    this.endProgressCache = startProgress + endProgress;
                }
            }

            return this.endProgressCache;
        }
    }

    @Override
    public final String toString() {
        return "Keyframe{" + "startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.startInterpolator + '}';
    }
}
