package values;

/**
 * A value of a tree that turns into a plain Java value.
 */
public interface ValueNode {
    Object toValue(boolean flag);
}
