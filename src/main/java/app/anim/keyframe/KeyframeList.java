package app.anim.keyframe;

import java.util.List;

/** The keyframes an animation runs through (Lottie's keyframes wrapper). */
public abstract class KeyframeList {
    public final List keyframes;

    protected KeyframeList(List keyframes) {
        this.keyframes = keyframes;
    }
}
