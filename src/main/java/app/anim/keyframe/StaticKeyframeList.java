package app.anim.keyframe;

import java.util.List;

/** Keyframes that are interpolated as they are. */
public class StaticKeyframeList extends KeyframeList {
    public StaticKeyframeList(List keyframes) {
        super(keyframes);
    }
}
