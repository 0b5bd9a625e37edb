package app.anim.keyframe;

import java.util.List;

/** Keyframes whose first one has no interpolator: the value is split into count parts. */
public class SplitKeyframeList extends KeyframeList {
    public final int count;

    public SplitKeyframeList(List keyframes, int count) {
        super(keyframes);
        this.count = count;
    }
}
