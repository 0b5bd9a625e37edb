/*
 * Supplies an animated value for a frame. evaluate packs frame bounds, end values and three
 * progress figures into one reused scratch object and passes it to getValue. By default getValue
 * ignores that input and returns the fallback value, which is null unless given at construction.
 */
package app.anim;

import animation.FixedValue;

public class ValueProvider<A> {
    /**
     * Overwritten on every evaluate call, so evaluating from several threads at once would mix
     * inputs.
     */
    public final SupportScreenComposables scratch = new SupportScreenComposables();
    public Object fallbackValue = null;

    public ValueProvider() {
    }

    public ValueProvider(FixedValue value) {
        this.fallbackValue = value;
    }

    public A getValue(SupportScreenComposables frameInfo) {
        return (A) this.fallbackValue;
    }

    public final A evaluate(float startFrame, float endFrame, A startValue, A endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        this.scratch.startFrame = startFrame;
        this.scratch.endFrame = endFrame;
        this.scratch.startValue = startValue;
        this.scratch.endValue = endValue;
        this.scratch.linearKeyframeProgress = linearKeyframeProgress;
        this.scratch.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
        this.scratch.overallProgress = overallProgress;
        return this.getValue(this.scratch);
    }
}
