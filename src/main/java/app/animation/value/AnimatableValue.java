package app.animation.value;

import java.util.List;

import app.anim.keyframe.KeyframeList;

/** A Lottie value animated over its keyframes (app.info.TaskDispatcher holds the keyframes). */
public interface AnimatableValue {
    KeyframeList createKeyframes();

    List getKeyframes();

    boolean isStatic();
}
