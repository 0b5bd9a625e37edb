package app.animation.value;

/**
 * A value of some kind: a share builder's bundle, or the data that an email action code carries.
 */
public abstract class BaseKeyframeValue {
    public final int kind;
    public Object value;

    protected BaseKeyframeValue(int kind) {
        this.kind = kind;
    }
}
